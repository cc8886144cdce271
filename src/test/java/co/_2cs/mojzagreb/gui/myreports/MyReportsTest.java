/*
 * Tests the my-reports page of the report tab: the user's reports with status and photo, the
 * profile, a session the stub no longer has, and log-out. ReportTabs opens the main page, logs in
 * against the stub and finds the fragment on top. The ActivityController is kept so that @After
 * can take the activity through the end of its lifecycle. The log-out test first moves the NIAS
 * WebView away from its log-in page, so that the reload after log-out can be seen.
 */
package co._2cs.mojzagreb.gui.myreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.newsfeed.ReportNewsFeedFragment;
import co._2cs.mojzagreb.gui.reportmenupage.ReportTabs;
import co._2cs.mycity.android.data.Injection;
import co.pelmelio.mojzagreb.R;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My reports with status and photo, the profile, and log-out (which also sends the NIAS tab back to its log-in page). */
@RunWith(RobolectricTestRunner.class)
public class MyReportsTest {
    /**
     * Kept so that close() can drive pause, stop and destroy on the same activity.
     */
    private ActivityController<MainPageActivity> main;
    private MainPageActivity activity;

    @Before
    public void openMainPage() {
        main = ReportTabs.open(true);
        activity = main.get();
    }

    @After
    public void close() {
        main.pause().stop().destroy();
    }

    private MyReportsFragment openMyReports() {
        // Opens the news feed's menu entry at index 2 and waits until MyReportsFragment is on top.
        ReportTabs.menu(ReportTabs.newsFeed(activity), 2);
        return ReportTabs.shows(activity, MyReportsFragment.class);
    }

    @Test
    public void listsTheUsersReportsAndProfile() {
        // The log-in happens before the page opens, so the page loads with a session.
        ReportTabs.logIn("ana@example.com", "ana12345");
        View page = openMyReports().getView();
        RecyclerView list = page.findViewById(R.id.my_reports_recycler_view);
        // The reports and the profile load separately, so the test waits for both the four rows
        // and the profile name.
        assertTrue(Host.settle(() -> list.getAdapter().getItemCount() == 4 && Host.texts(page).contains("Ana Horvat")));
        assertTrue(Host.texts(page).contains("ana@example.com"));
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest row's texts are, in order, the title, the description and the status label.
        assertEquals("[Odbačeni namještaj, Stari ormar ostavljen uz cestu., " + activity.getString(R.string.report_status_pending_approval) + "]",
                Host.texts(newest).toString());
        // The photo comes from the stub (the placeholder is a shape, not a bitmap).
        assertTrue(Host.settle(() -> ((ImageView) newest.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable));
    }

    /** The app thinks it is logged in but the stub has no session: my reports (401) asks to log in, then lists them. */
    @Test
    public void endedSessionLogsInAgain() {
        // The user is marked as logged in locally, while the stub holds no session.
        Injection.provideUserStateDataSource(activity).setLogged("", true);
        ReportTabs.menu(ReportTabs.newsFeed(activity), 2);
        // The stub's 401 brings up the log-in page, and logging in there leads on to the report
        // list.
        ReportTabs.logInOnPage(activity, "ana@example.com", "ana12345");
        RecyclerView list = ReportTabs.shows(activity, MyReportsFragment.class).getView().findViewById(R.id.my_reports_recycler_view);
        assertTrue(Host.settle(() -> list.getAdapter().getItemCount() == 4));
    }

    @Test
    public void logOutEndsTheSessionAndReloadsTheNiasTab() {
        TabLayout tabs = activity.findViewById(R.id.main_page_tab_layout);
        // Tab index 4 holds the NIAS log-in WebView.
        tabs.getTabAt(4).select();
        WebView nias = ReportTabs.top(activity, 4).getView().findViewById(R.id.nias_login_web_view);
        // The page is moved elsewhere so that a later load of nias_login_url must come from the
        // log-out.
        nias.loadUrl("http://localhost:18080/pages/index.html"); // the user went on in the NIAS site
        tabs.getTabAt(0).select();
        ReportTabs.logIn("ana@example.com", "ana12345");
        View page = openMyReports().getView();
        assertTrue(Host.settle(() -> Host.texts(page).contains("Ana Horvat")));

        page.findViewById(R.id.log_out_button).performClick();
        assertTrue(Host.settle(() -> activity.getString(R.string.logout_successfully).equals(ShadowToast.getTextOfLatestToast())));
        // After log-out the report tab falls back to the news feed and the local logged-in flag is
        // cleared.
        ReportTabs.shows(activity, ReportNewsFeedFragment.class);
        assertFalse(Injection.provideUserStateDataSource(activity).getLogged(""));
        tabs.getTabAt(4).select();
        // Reselecting the NIAS tab should reload its log-in URL.
        assertTrue(Host.settle(() -> activity.getString(R.string.nias_login_url).equals(shadowOf(nias).getLastLoadedUrl())));
    }
}
