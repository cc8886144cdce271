/*
 * Launches the Wi-Fi spots activity through its launcher entry, with fine location granted and the
 * stub backend running, and checks the map. Markers appear as children of the map view's first
 * child and are read by content description. The GoogleMap obtained from getMapAsync gives the
 * camera, which is first fitted around the four spots and then, after a simulated GPS fix, centred
 * on the user at zoom 15.
 */
package co._2cs.mojzagreb.gui.wifispots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import co._2cs.host.Host;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Wi-Fi spots map, started from its launcher entry: the stub's Wi-Fi spots are markers on the map, the camera fits them, then centres on the user. */
@RunWith(RobolectricTestRunner.class)
public class WifiSpotsTest {
    /**
     * Set from the getMapAsync callback, so it stays null until the map is ready.
     */
    private GoogleMap map;

    @Test
    public void spotsOnTheMapThenTheUser() {
        StubBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("Wi-Fi", Host.launcher("WifiSpotsActivity").loadLabel(RuntimeEnvironment.getApplication().getPackageManager()));
        WifiSpotsActivity activity = (WifiSpotsActivity) Host.launch("WifiSpotsActivity");
        MapView mapView = activity.findViewById(R.id.map_fragment);
        ViewGroup markers = (ViewGroup) mapView.getChildAt(0);
        // Markers are added only after the stub's spots arrive, so the test waits for all four.
        assertTrue(Host.settle(() -> markers.getChildCount() == 4));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < markers.getChildCount(); i++) {
            names.add(markers.getChildAt(i).getContentDescription().toString());
        }
        assertEquals(List.of("Zagreb Free WiFi - Trg bana Jelačića", "Zagreb Free WiFi - Zrinjevac",
                "Zagreb Free WiFi - Glavni kolodvor", "Zagreb Free WiFi - Bundek"), names);

        mapView.getMapAsync(ready -> map = ready);
        Host.settle(() -> map != null);
        CameraPosition fitted = map.getCameraPosition();
        // The fitted target lies among the four spots to within 0.001 degrees, and the zoom is
        // closer than 10.
        assertEquals(45.7986, fitted.target.latitude, 0.001);
        assertEquals(15.9826, fitted.target.longitude, 0.001);
        assertTrue(fitted.zoom > 10);

        Location user = new Location(LocationManager.GPS_PROVIDER);
        user.setLatitude(45.79);
        user.setLongitude(15.95);
        user.setTime(System.currentTimeMillis());
        // A fresh GPS fix stamped now is fed to the activity's location manager; the camera then
        // moves to it and zooms to 15.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(user);
        assertTrue(Host.settle(() -> map.getCameraPosition().zoom == 15));
        assertEquals(45.79, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(15.95, map.getCameraPosition().target.longitude, 1e-6);
    }
}
