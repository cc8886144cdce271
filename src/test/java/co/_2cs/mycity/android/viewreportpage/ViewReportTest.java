/*
 * Opens ViewReportActivity against the stub backend for a report id and checks what it shows. For
 * the seeded id it expects the report row and two comment rows with the listed texts, photos
 * loaded for the report and the first comment, and Up finishing the page. For a random id it
 * expects the backend-failure toast instead. open is public and static so other tests can use it.
 * It resets the stub and writes the city and the MyCity URL into the preferences, then builds the
 * activity with the id as an extra.
 */
package co._2cs.mycity.android.viewreportpage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import co._2cs.host.Host;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.stub.StubBackend;
import co.pelmelio.base.mycity.android.R;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A report by id with its photo, status, type, author and its comments (author or anonymous, photo). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to show the report and all its comments without scrolling
public class ViewReportTest {
    /**
     * Id of the stub report these tests expect to have two comments, one by a named author and one
     * anonymous.
     */
    public static final String POTHOLE = "b05b8760-221d-4340-8cb4-1665d390e962";

    /** Opens a report as create-report does after sending one (by id). */
    public static ActivityController<ViewReportActivity> open(String id) {
        StubBackend.reset();
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(RuntimeEnvironment.getApplication());
        preferences.SetCity("Zagreb");
        preferences.setMyCityUrl("http://localhost:18080/mycity/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewReportActivity.class)
                .putExtra(ViewReportActivity.REPORT_ID_KEY, UUID.fromString(id));
        return Robolectric.buildActivity(ViewReportActivity.class, intent).setup();
    }

    @Test
    public void showsReportAndItsComments() {
        ViewReportActivity report = open(POTHOLE).get();
        ListView list = report.findViewById(R.id.report_detail_list);
        // Three children: the report row followed by the two comment rows.
        assertTrue(Host.settle(() -> list.getChildCount() == 3));
        List<String> texts = Host.texts(list);
        for (String shown : new String[] {"Rupa na kolniku", report.getString(R.string.report_status_in_process),
                report.getString(R.string.roads_public_areas), "Ana Horvat", "Duboka rupa ispred kućnog broja 10.",
                "Marko Babić", "Rupa je još uvijek tu.", report.getString(R.string.view_report_anonymous), "Postaje sve veća."}) {
            // Each expected text is looked up among all texts gathered from the list, so their
            // order is not checked, and a failure message prints the whole list.
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Row 0 holds the report photo and row 1 the first comment's photo; the test waits a
        // second time until both drawables are set.
        ImageView photo = list.getChildAt(0).findViewById(R.id.report_detail_report_image);
        ImageView commentPhoto = list.getChildAt(1).findViewById(R.id.report_detail_comment_image);
        assertTrue(Host.settle(() -> photo.getDrawable() != null && commentPhoto.getDrawable() != null));

        // The home menu item is what the toolbar's Up arrow sends.
        shadowOf(report).clickMenuItem(android.R.id.home);
        assertTrue(report.isFinishing());
    }

    @Test
    public void unknownReportSaysTheCallFailed() {
        // A random UUID matches no stored report, so the backend lookup answers 404 and the page
        // must show the failure string as a toast.
        ViewReportActivity report = open(UUID.randomUUID().toString()).get();
        assertTrue(Host.settle(() -> report.getString(R.string.backend_failure_message).equals(ShadowToast.getTextOfLatestToast())));
    }
}
