/*
 * Opens the report map for a saved city with fine location granted and a simulated GPS fix, then
 * reads the markers back from the rendered map's view tree. Each marker view is tagged with its
 * Marker, and each Marker is tagged with the BaseMarker (a Report or ReportCluster) that it draws;
 * markers(), marker() and data() follow these two tags. The tests check that close reports spread
 * apart before one opens, and that a cluster appearing after zooming out zooms in when clicked.
 * They also check that leaving the map stops a pending retry against a backend that drops
 * connections, and that a failing backend gives a toast.
 */
package co._2cs.mycity.android.reportmappage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import co._2cs.host.Host;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.model.BaseMarker;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.model.ReportCluster;
import co._2cs.mycity.android.viewreportpage.ViewReportActivity;
import co._2cs.stub.StubBackend;
import co.pelmelio.base.mycity.android.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The reports and clusters of the visible area come from the stub; a cluster zooms in; close reports fan out, then open. */
@RunWith(RobolectricTestRunner.class)
public class ReportMapTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ReportMapActivity> controller;
    private ReportMapActivity activity;
    /**
     * The fragment in map_frame; its googleMap field is used to read and move the camera.
     */
    private ReportMapFragment map;

    /** Opens the map for the city's backend at the given root, with the device at the main square's west side. */
    private void open(String myCityUrl) {
        StubBackend.reset();
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(app);
        preferences.SetCity("Zagreb");
        preferences.setMyCityUrl(myCityUrl);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(ReportMapActivity.class).setup();
        activity = controller.get();
        map = (ReportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_frame);
        // Runs the main looper's queued tasks before the location is simulated, so that the fix
        // arrives after the setup work posted during creation.
        shadowOf(Looper.getMainLooper()).idle();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(45.8127);
        location.setLongitude(15.9739);
        // The fix has 10 metre accuracy and is stamped with the current time.
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /** The marker images on the map. */
    private List<View> markers() {
        List<View> found = new ArrayList<>();
        collect(activity.findViewById(R.id.google_map), found);
        return found;
    }

    /**
     * Walks the tree depth first: a view is collected when its tag is a Marker. The loop descends
     * only into ViewGroups, so leaf views end the recursion.
     */
    private static void collect(View view, List<View> found) {
        if (view.getTag() instanceof Marker) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static Marker marker(View image) {
        return (Marker) image.getTag();
    }

    private static BaseMarker data(View image) {
        return (BaseMarker) marker(image).getTag();
    }

    @Test
    public void closeReportsFanOutThenOpen() {
        open("http://localhost:18080/mycity/");
        assertTrue(Host.settle(() -> markers().size() == 2));
        List<View> reports = markers();
        // Both stub reports show as separate markers at the starting zoom of 17.
        assertEquals(17, map.googleMap.getCameraPosition().zoom, 0);

        // Clicking one of two close reports does not open it. Instead, every marker moves away
        // from its stored latitude by more than 1e-7 degrees. A second click on a fanned-out
        // marker opens ViewReportActivity with that report wrapped by Parceler under REPORT_KEY,
        // matched here by title.
        reports.get(0).performClick();
        for (View report : reports) {
            assertNotEquals(data(report).getLatitude(), marker(report).getPosition().latitude, 1e-7);
        }
        reports.get(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewReportActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(((Report) data(reports.get(1))).getTitle(),
                ((Report) Parcels.unwrap(page.getParcelableExtra(ViewReportActivity.REPORT_KEY))).getTitle());
    }

    @Test
    public void clusterZoomsIn() {
        open("http://localhost:18080/mycity/");
        assertTrue(Host.settle(() -> markers().size() == 2));
        // Zooming out (a pinch) to zoom 14 groups close reports into clusters.
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(map.googleMap.getCameraPosition().target, 14));
        assertTrue(Host.settle(() -> markers().stream().anyMatch(m -> data(m) instanceof ReportCluster)));
        View cluster = markers().stream().filter(m -> data(m) instanceof ReportCluster).findFirst().get();
        // At zoom 14 the two reports merge into one cluster that counts both.
        assertEquals(2, ((ReportCluster) data(cluster)).getNumOfReports());

        cluster.performClick();
        CameraPosition camera = map.googleMap.getCameraPosition();
        // Clicking the cluster moves the camera from zoom 14 to 16 and centres it on the cluster's
        // own latitude, within 1e-9.
        assertEquals(16, camera.zoom, 0);
        assertEquals(data(cluster).getLatitude(), camera.target.latitude, 1e-9);
    }

    /** The city's backend drops the connection: a retry is due, but the user leaves the map first. */
    @Test
    public void leavingCancelsTheScheduledRetry() throws Exception {
        // Port 0 takes any free port on the loopback address, with a backlog of 50 pending
        // connections. Every accepted connection is closed at once, so each request from the app
        // fails, and connections counts the attempts.
        try (ServerSocket backend = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            AtomicInteger connections = new AtomicInteger();
            Thread dropping = new Thread(() -> {
                try {
                    while (true) {
                        backend.accept().close();
                        connections.incrementAndGet();
                    }
                } catch (IOException closed) {
                    // the test is over
                }
            });
            // A daemon thread cannot keep the test JVM alive. Its accept throws once
            // try-with-resources closes the socket, which ends the loop.
            dropping.setDaemon(true);
            dropping.start();
            open("http://localhost:" + backend.getLocalPort() + "/mycity/");
            assertTrue(Host.settle(() -> connections.get() > 0));
            Thread.sleep(1000); // the failure reaches the map, which schedules the retry
            shadowOf(Looper.getMainLooper()).idle();

            // Leaving via Back and then destroying the activity must cancel the retry. The count
            // taken after destruction is the baseline.
            activity.onBackPressed();
            controller.pause().stop().destroy();
            int tried = connections.get();
            // idleFor advances the main looper clock by two seconds and runs whatever falls due,
            // so a retry that was still scheduled would start here. The 300 ms sleep gives its
            // connection time to reach the server thread before the count is compared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(300);
            assertEquals(tried, connections.get());
        }
    }

    @Test
    public void failedLoadShowsMessage() {
        open("http://localhost:18080/mycity-split/"); // a city whose backend does not serve MyCity
        // The failure message toast is awaited through Host.settle, as it depends on the failed
        // backend call.
        assertTrue(Host.settle(() -> app.getString(R.string.backend_failure_message).equals(ShadowToast.getTextOfLatestToast())));
    }
}
