/*
 * Checks the news feed's floating menu on the main page that ReportTabs.open(true) builds after
 * resetting the stub backend and marking both tutorials as shown. Each test enters the feed
 * through home's report tile, taps a menu item by index and waits until the home tab's top page is
 * the expected fragment and resumed. The controller is kept so that each test can walk the
 * activity down the lifecycle afterwards.
 */
package co._2cs.mojzagreb.gui.reportmenupage;

import static org.junit.Assert.assertTrue;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.irregularities.obtainphotopage.MojZagrebObtainPhotoFragment;
import co._2cs.mojzagreb.gui.irregularities.reportmappage.MojZagrebReportMapFragment;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.myreports.MyReportsFragment;
import co._2cs.mojzagreb.gui.newsfeed.ReportNewsFeedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The news feed's floating menu opens create-report, the nearby map and my reports (log-in first when logged out). */
@RunWith(RobolectricTestRunner.class)
public class ReportMenuTest {
    private ActivityController<MainPageActivity> main;
    private MainPageActivity activity;

    @Before
    public void openNewsFeed() {
        // Passing true marks the communal tutorial as shown as well as the general one.
        main = ReportTabs.open(true);
        activity = main.get();
    }

    @After
    public void close() {
        // Runs the lifecycle in order: pause, then stop, then destroy.
        main.pause().stop().destroy();
    }

    @Test
    public void menuOpensCreateReportAndNearbyReports() {
        // Item 0 is create report; newsFeed returns only after the feed list holds more than one
        // item.
        ReportTabs.menu(ReportTabs.newsFeed(activity), 0);
        ReportTabs.shows(activity, MojZagrebObtainPhotoFragment.class);
        // Back from the photo page must land on the feed again; the next line waits for that
        // resumed feed and hands it straight to menu for item 1, nearby.
        activity.onBackPressed();
        ReportTabs.menu(ReportTabs.shows(activity, ReportNewsFeedFragment.class), 1);
        ReportTabs.shows(activity, MojZagrebReportMapFragment.class);
    }

    @Test
    public void myReportsLogsInFirstWhenLoggedOut() {
        // Item 2 is my reports; the user is logged out, and logInOnPage first asserts that the
        // log-in page is on top.
        ReportTabs.menu(ReportTabs.newsFeed(activity), 2);
        ReportTabs.logInOnPage(activity, "ana@example.com", "ana12345");
        MyReportsFragment myReports = ReportTabs.shows(activity, MyReportsFragment.class);
        // The user's name appears only once the page has loaded, so the check is retried through
        // Host.settle.
        assertTrue(Host.settle(() -> Host.texts(myReports.getView()).contains("Ana Horvat")));
        // Back from my reports leads to the news feed, not to the log-in page.
        activity.onBackPressed();
        ReportTabs.shows(activity, ReportNewsFeedFragment.class);
    }
}
