package co._2cs.mojzagreb.gui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.ContextUpdatedEvent;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Opens the main page in a language once the first-launch tutorial is done, and reaches the pages of the shown tab. */
public final class Tabs {
    private Tabs() {
    }

    private static final List<ActivityController<MainPageActivity>> started = new ArrayList<>();

    /** Closes the main pages a test started: their pages would otherwise take the app's events in later tests. */
    public static TestRule closing() {
        return new ExternalResource() {
            @Override
            protected void after() {
                started.forEach(page -> page.pause().stop().destroy());
                started.clear();
            }
        };
    }

    /** Starts the main page as the host does. */
    public static FragmentActivity start() {
        StubBackend.start();
        EventBus.getDefault().removeAllStickyEvents();
        started.add(Robolectric.buildActivity(MainPageActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    /** The main page after its e-service configs of that language have arrived and been stored (over what was stored). */
    public static FragmentActivity open(String language) {
        Application app = RuntimeEnvironment.getApplication();
        Injection.provideMojZagrebSharedPreferences(app).setShownTutorial();
        // The resources provider is a singleton that outlives each test's application: hand it this one, as a language change does.
        EventBus.getDefault().post(new ContextUpdatedEvent(LocaleManager.setNewLocale(app, language)));
        File configs = app.getFileStreamPath("mojzagreb_eservice_configuration" + language);
        long stored = configs.lastModified();
        FragmentActivity activity = start();
        // Waits for this page's own answer: one still on its way would reach the next test's pages through EventBus.
        assertTrue(Host.settle(() -> configs.lastModified() > stored));
        return activity;
    }

    /** Selects the tab (0 home, 1 favourites, 2 security, 3 city info, 4 NIAS log-in) as a tap on it does. */
    public static void select(FragmentActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.main_page_tab_layout)).getTabAt(tab).select();
    }

    /** The page on top of the shown tab. */
    public static Fragment top(FragmentActivity activity) {
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.main_page_frame);
        for (Fragment container : main.getChildFragmentManager().getFragments()) {
            if (container instanceof TabContainerFragment && container.isVisible()) {
                return container.getChildFragmentManager().findFragmentById(R.id.tab_container);
            }
        }
        return null;
    }

    /** Waits until the shown tab's top page is of the given type and returns it. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        assertTrue(type.getSimpleName(), Host.settle(() -> type.isInstance(top(activity))));
        return type.cast(top(activity));
    }

    /** Clicks the shown text below root, or its nearest clickable parent. */
    public static void click(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown row of the e-service list with that name. */
    public static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((BaseEServiceConfig) list.getAdapter().getItem(i)).getName().equals(name)) {
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Taps the e-service of that name in the list. */
    public static void pick(ListView list, String name) {
        list.performItemClick(row(list, name), list.getPositionForView(row(list, name)), 0);
    }
}
