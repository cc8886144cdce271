package co._2cs.mojzagreb.gui.reportmenupage;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.android.base.data.BackendCallback;
import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.irregularities.loginpage.MojZagrebLoginFragment;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.newsfeed.ReportNewsFeedFragment;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

/** The main page with the report pages of the home tab, for the report tests. */
public final class ReportTabs {
    public static final String MYCITY = "http://localhost:18080/eservices/services/MyCity/mobile-api/";

    private ReportTabs() {
    }

    /** A fresh stub and the main page of a user who has seen the tutorials (the communal one if asked). */
    public static ActivityController<MainPageActivity> open(boolean communalTutorialSeen) {
        StubBackend.reset();
        Host.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Injection.provideMojZagrebSharedPreferences(app).setShownTutorial();
        if (communalTutorialSeen) {
            Injection.provideMojZagrebSharedPreferences(app).setShowCommunalTutorial();
        }
        return Robolectric.buildActivity(MainPageActivity.class).setup();
    }

    /** The page on top of the given tab (0 home ... 4 NIAS). */
    public static Fragment top(FragmentActivity activity, int tab) {
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.main_page_frame);
        return main.getChildFragmentManager().findFragmentByTag("tab_" + tab).getChildFragmentManager().findFragmentById(R.id.tab_container);
    }

    /** Waits until the home tab shows a page of the given type and returns it. */
    public static <T> T shows(FragmentActivity activity, Class<T> type) {
        assertTrue("home tab shows " + type.getSimpleName(), Host.settle(() -> type.isInstance(top(activity, 0))
                && top(activity, 0).isResumed()));
        return type.cast(top(activity, 0));
    }

    /** Home's report tile opens the news feed; waits for its first page. */
    public static ReportNewsFeedFragment newsFeed(FragmentActivity activity) {
        activity.findViewById(R.id.report_irregularities).performClick();
        ReportNewsFeedFragment feed = shows(activity, ReportNewsFeedFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.news_feed_recycler_view);
        assertTrue(Host.settle(() -> list.getAdapter().getItemCount() > 1));
        return feed;
    }

    /** Opens the page's floating menu and taps the item (0 create, 1 nearby, 2 my reports). */
    public static void menu(ReportMenuFragment<?> page, int item) {
        page.floatingMenuButton.performClick();
        assertTrue(Host.settle(() -> page.floatingActionMenu.isOpen()));
        page.floatingActionMenu.getSubActionItems().get(item).view.findViewById(R.id.icon).performClick();
    }

    /** Types the e-mail and password into the shown log-in page and taps log in. */
    public static void logInOnPage(FragmentActivity activity, String email, String password) {
        View login = shows(activity, MojZagrebLoginFragment.class).getView();
        ((EditText) login.findViewById(R.id.edit_email)).setText(email);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Logs the user in over the app's MyCity server and marks the app logged in, as its log-in page does. */
    public static void logIn(String email, String password) {
        Application app = RuntimeEnvironment.getApplication();
        AtomicBoolean done = new AtomicBoolean();
        co._2cs.mycity.android.data.Injection.provideCityDataSource(MYCITY, app).login(email, password, new BackendCallback<Boolean>() {
            public void onSuccess(Boolean ok) {
                done.set(ok);
            }

            public void onError(int code, String message) {
            }

            public void onFailure(Throwable cause) {
            }
        });
        assertTrue(Host.settle(done::get));
        co._2cs.mycity.android.data.Injection.provideUserStateDataSource(app).setLogged("", true);
    }
}
