package co._2cs.mycity.android.viewreportpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import co._2cs.host.Host;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.stub.StubBackend;
import co.pelmelio.base.mycity.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** R9: a report by id with its status, type, author and comments (author or anonymous). */
@RunWith(RobolectricTestRunner.class)
public class ViewReportTest {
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

    /** The texts of the list's rows as its adapter binds them: the report header first, then one row a comment. */
    public static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void showsReportAndItsComments() {
        ViewReportActivity report = open(POTHOLE).get();
        ListView list = report.findViewById(R.id.report_detail_list);
        assertTrue(Host.settle(() -> list.getAdapter().getCount() == 3));
        List<String> texts = rows(list);
        for (String shown : new String[] {"Rupa na kolniku", report.getString(R.string.report_status_in_process),
                report.getString(R.string.roads_public_areas), "Ana Horvat", "Duboka rupa ispred kućnog broja 10.",
                "Marko Babić", "Rupa je još uvijek tu.", report.getString(R.string.view_report_anonymous), "Postaje sve veća."}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        android.widget.ImageView image = list.getAdapter().getView(0, null, list).findViewById(R.id.report_detail_report_image);
        boolean got = Host.settle(() -> image.getDrawable() != null);
        System.out.println("DEBUG image " + got + " " + image.getDrawable());
        shadowOf(report).clickMenuItem(android.R.id.home);
        assertTrue(report.isFinishing());
    }

    @Test
    public void unknownReportSaysTheCallFailed() {
        ViewReportActivity report = open(UUID.randomUUID().toString()).get();
        assertTrue(Host.settle(() -> report.getString(R.string.backend_failure_message).equals(ShadowToast.getTextOfLatestToast())));
    }
}
