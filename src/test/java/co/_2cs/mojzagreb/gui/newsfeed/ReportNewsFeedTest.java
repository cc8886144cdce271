/*
 * Tests the report news feed against the stub backend, from opening the main page to paging
 * through reports. It also checks that a failed first page is fetched again after a return from
 * the instructions page, and that opening a row or the instructions menu shows the matching page.
 * The communal tutorial is started on each visit until it returns RESULT_OK. Each test opens its
 * own main page through ReportTabs and keeps the controller so that @After can destroy it.
 */
package co._2cs.mojzagreb.gui.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.data.retrofitservices.RetrofitMojZagrebDataSource;
import co._2cs.mojzagreb.gui.irregularities.viewreportpage.MojZagrebViewReportFragment;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.reportmenupage.ReportTabs;
import co._2cs.mojzagreb.gui.tutorial.TutorialActivity;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co.pelmelio.mojzagreb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** The report news feed from home pages through the stub's reports, opens a report and the instructions; the communal tutorial. */
@RunWith(RobolectricTestRunner.class)
public class ReportNewsFeedTest {
    /**
     * Each test assigns this field itself, because the tutorial test opens the main page with a
     * different argument.
     */
    private ActivityController<MainPageActivity> main;

    @After
    public void close() {
        main.pause().stop().destroy();
    }

    private static RecyclerView list(ReportNewsFeedFragment feed) {
        return feed.getView().findViewById(R.id.news_feed_recycler_view);
    }

    @Test
    public void loadsMoreUntilTheLastPage() {
        main = ReportTabs.open(true);
        ReportNewsFeedFragment feed = ReportTabs.newsFeed(main.get());
        // Header, the first page of 5 of the stub's 8 reports, and the load-more row.
        assertEquals(7, list(feed).getAdapter().getItemCount());
        // Scrolling far down brings the load-more row into view, which asks for the next page. 9
        // is the header plus all 8 reports, so the load-more row is gone after the last page.
        list(feed).scrollBy(0, 100_000);
        assertTrue(Host.settle(() -> list(feed).getAdapter().getItemCount() == 9 && !feed.getPresenter().isLoading()));
        // Scrolling away and back to the bottom must not load past the last page: the page index
        // stays 1 and the count stays 9.
        list(feed).scrollBy(0, -100_000);
        list(feed).scrollBy(0, 100_000);
        Host.settle(() -> !feed.getPresenter().isLoading());
        assertEquals(1, feed.getPresenter().currentPage);
        assertEquals(9, list(feed).getAdapter().getItemCount());
        assertTrue(Host.texts(feed.getView()).contains("Oštećen pješački prijelaz"));
    }

    /** The first page fails while the city's server is away; back on the feed from the instructions, it is fetched again. */
    @Test
    @SuppressWarnings("unchecked")
    public void failedFirstPageIsFetchedOnReturn() throws ReflectiveOperationException {
        main = ReportTabs.open(true);
        MainPageActivity activity = main.get();
        // The data sources are kept in a static map keyed by base URL, read by reflection so one
        // entry can be swapped.
        Field instances = RetrofitMojZagrebDataSource.class.getDeclaredField("instances");
        instances.setAccessible(true);
        Map<String, MojZagrebDataSource> dataSources = (Map<String, MojZagrebDataSource>) instances.get(null);
        String eservices = activity.getString(R.string.eservices_url);
        MojZagrebDataSource online = dataSources.get(eservices);
        // The e-services entry is pointed at a path that fails, so the feed's first page fails.
        dataSources.put(eservices, Injection.provideMojZagrebDataSource(activity, "http://localhost:18080/offline/"));
        activity.findViewById(R.id.report_irregularities).performClick();
        ReportNewsFeedFragment feed = ReportTabs.shows(activity, ReportNewsFeedFragment.class);
        String failure = activity.getString(co.pelmelio.android.base.R.string.backend_failure_message);
        assertTrue(Host.settle(() -> failure.equals(ShadowToast.getTextOfLatestToast())));

        // Both the map and the presenter's own reference are restored, because the presenter holds
        // the data source it was given earlier.
        dataSources.put(eservices, online);
        feed.getPresenter().dataSource = online;
        ((Toolbar) feed.getView().findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.action_instructions, 0);
        ReportTabs.shows(activity, WebPageFragment.class);
        activity.onBackPressed();
        ReportNewsFeedFragment again = ReportTabs.shows(activity, ReportNewsFeedFragment.class);
        // Returning from the instructions refetches the feed and gives the header, five reports
        // and the load-more row.
        assertTrue(Host.settle(() -> list(again).getAdapter().getItemCount() == 7));
    }

    @Test
    public void rowOpensItsReportAndTheMenuTheInstructions() {
        main = ReportTabs.open(true);
        ReportNewsFeedFragment feed = ReportTabs.newsFeed(main.get());
        // Position 0 is the header, so position 1 is the newest report.
        list(feed).findViewHolderForAdapterPosition(1).itemView.performClick();
        MojZagrebViewReportFragment report = ReportTabs.shows(main.get(), MojZagrebViewReportFragment.class);
        assertTrue(Host.settle(() -> Host.texts(report.getView()).contains("Stari ormar ostavljen uz cestu.")));

        main.get().onBackPressed();
        feed = ReportTabs.shows(main.get(), ReportNewsFeedFragment.class);
        ((Toolbar) feed.getView().findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.action_instructions, 0);
        WebPageFragment page = ReportTabs.shows(main.get(), WebPageFragment.class);
        assertEquals("http://localhost:18080/pages/instructions.html",
                shadowOf((WebView) page.getView().findViewById(R.id.web_page_view)).getLastLoadedUrl());
    }

    /** Shown on each visit until the tutorial is finished (RESULT_OK); a cancelled one comes again. */
    @Test
    public void communalTutorialUntilFinished() {
        main = ReportTabs.open(false);
        MainPageActivity activity = main.get();
        // A cancelled run comes first, then a finished one, and each should start the tutorial
        // again on the next visit.
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            ReportTabs.newsFeed(activity);
            // Taking the started intent removes it, so a later null means no new tutorial was
            // started.
            Intent tutorial = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
            shadowOf(activity).receiveResult(tutorial, result, null);
            // Going back to the home page makes the next loop pass a new visit to the feed.
            activity.onBackPressed();
            ReportTabs.shows(activity, co._2cs.mojzagreb.gui.homepage.HomePageFragment.class);
        }
        // The preference written after RESULT_OK is read back, and the next visit starts no
        // tutorial.
        assertTrue(Injection.provideMojZagrebSharedPreferences(activity).isShowCommunalTutorial());
        ReportTabs.newsFeed(activity);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
