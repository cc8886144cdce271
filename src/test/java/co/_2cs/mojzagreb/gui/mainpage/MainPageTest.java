/*
 * Builds MainPageActivity with Robolectric and checks the MainPageFragment it hosts in
 * main_page_frame: five tabs, each a container whose child fragment manager keeps that tab's page
 * stack in tab_container. The helper top idles the main looper before it reads a stack. The tests
 * cover each tab's root page and back handling, recreation with one page class twice on a stack,
 * restoring after process death, opening a city-info item from an intent extra, and the unread
 * badge driven by sticky EventBus events. StubBackend is started before each test.
 */
package co._2cs.mojzagreb.gui.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.favoritepage.FavoriteFragment;
import co._2cs.mojzagreb.gui.homepage.HomePageFragment;
import co._2cs.mojzagreb.gui.mojzginfo.detailspage.DetailsFragment;
import co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage.MojZGInfoFragment;
import co._2cs.mojzagreb.gui.niasloginpage.NiasLoginFragment;
import co._2cs.mojzagreb.gui.securitypage.SecurityFragment;
import co._2cs.mojzagreb.gui.settings.SettingsFragment;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co._2cs.mojzagreb.model.MojZGInfoUnreadCountChangedEvent;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Five tabs, each with its own root page and page stack; back pops the shown tab first; an info id opens its item; the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private MainPageActivity activity;
    private MainPageFragment page;
    private TabLayout tabs;

    @Before
    public void start() {
        StubBackend.start();
    }

    /**
     * Sets the three fields that the checks below read, so it must run before top.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
        page = (MainPageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_page_frame);
        tabs = activity.findViewById(R.id.main_page_tab_layout);
    }

    /** The page on top of the given tab's stack. */
    private Fragment top(int tab) {
        // Fragment transactions commit on the main looper, so idling it first lets
        // findFragmentById see the latest page.
        shadowOf(Looper.getMainLooper()).idle();
        return page.containers[tab].getChildFragmentManager().findFragmentById(R.id.tab_container);
    }

    @Test
    public void tabsShowTheirRootPagesAndBackPopsTheTabFirst() {
        open(new Intent());
        Class<?>[] roots = {HomePageFragment.class, FavoriteFragment.class, SecurityFragment.class, MojZGInfoFragment.class, NiasLoginFragment.class};
        assertEquals(roots.length, tabs.getTabCount());
        View shown = null;
        // Selecting each tab in turn must show its root page and hide the one shown before, so
        // only one tab's page is visible at a time.
        for (int i = 0; i < roots.length; i++) {
            tabs.getTabAt(i).select();
            assertEquals(roots[i], top(i).getClass());
            assertTrue(top(i).getView().isShown());
            assertFalse(shown != null && shown.isShown());
            shown = top(i).getView();
        }
        // Settings is pushed onto tab 4's stack; the first back pops it, and only the second back,
        // with the stack at its root, finishes the activity.
        shown.findViewById(R.id.settings).performClick();
        assertEquals(SettingsFragment.class, top(4).getClass());
        activity.onBackPressed();
        assertEquals(NiasLoginFragment.class, top(4).getClass());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Settings, a web page from it, and settings once more, then back: the main page that the host recreates shows the web page with its presenter. */
    @Test
    public void pageClassTwiceInAStackSurvivesRecreation() {
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class).setup();
        activity = main.get();
        page = (MainPageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_page_frame);
        // Settings, then the web page from its accessibility entry, then settings again puts
        // SettingsFragment on the stack twice; back leaves the web page on top of the first
        // settings page.
        page.containers[0].navigateToSettingsPage();
        top(0).getView().findViewById(R.id.settings_accessibility).performClick();
        assertEquals(WebPageFragment.class, top(0).getClass());
        page.containers[0].navigateToSettingsPage();
        assertEquals(SettingsFragment.class, top(0).getClass());
        activity.onBackPressed();
        assertEquals(WebPageFragment.class, top(0).getClass());

        // After recreate the activity and its fragments are new, so page is looked up again; the
        // restored web page must be resumed and must have a presenter.
        main.recreate();
        page = (MainPageFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_page_frame);
        WebPageFragment shown = (WebPageFragment) top(0);
        assertTrue(shown.isResumed() && shown.getPresenter() != null);
        main.pause().stop().destroy();
    }

    /** The host kills the process with settings open and later restores the main page from its saved state. */
    @Test
    public void mainPageRestoredAfterTheProcessDied() {
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class).setup();
        page = (MainPageFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_page_frame);
        page.containers[0].navigateToSettingsPage();
        assertEquals(SettingsFragment.class, top(0).getClass());
        Bundle saved = new Bundle();
        // State is saved into a bundle that setup then gives to a new activity, as a restart after
        // process death would.
        main.saveInstanceState(saved);

        ActivityController<MainPageActivity> restored = Robolectric.buildActivity(MainPageActivity.class).setup(saved);
        page = (MainPageFragment) restored.get().getSupportFragmentManager().findFragmentById(R.id.main_page_frame);
        // The restored tab 0 shows home, not the settings page that was open when the state was
        // saved.
        assertEquals(HomePageFragment.class, top(0).getClass());
        restored.pause().stop().destroy();
    }

    @Test
    public void infoIdOpensItsItemInCityInfoTab() {
        // The poll notification extra carries item id 105; the activity selects the city-info tab
        // (index 3) and shows that item's details page.
        open(new Intent().putExtra(RuntimeEnvironment.getApplication().getString(R.string.poll_notification_key), 105L));
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(top(3) instanceof DetailsFragment);
        assertTrue(Host.settle(() -> Host.texts(top(3).getView()).contains("Bulky waste collection")));
    }

    @Test
    public void unreadCountShowsOnTabBadge() {
        open(new Intent());
        TextView badge = tabs.getTabAt(3).getCustomView().findViewById(R.id.badge_count);
        // Sticky posts reach subscribers that register later too; a count of 4 shows "4" on the
        // badge, and a count of 0 hides it.
        EventBus.getDefault().postSticky(new MojZGInfoUnreadCountChangedEvent(4));
        assertTrue(Host.settle(() -> badge.isShown() && badge.getText().toString().equals("4")));
        EventBus.getDefault().postSticky(new MojZGInfoUnreadCountChangedEvent(0));
        assertTrue(Host.settle(() -> !badge.isShown()));
        // Sticky events stay in the default bus after the test, so they are removed here.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
