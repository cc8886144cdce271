/*
 * Tests the EV chargers e-service: from the transport category, it opens the map of the stub's
 * points of interest, then each marker's detail dialog and the list page. The @Before reaches the
 * map through the home page and the category's service list. It keeps the map view and the marker
 * container that every test reads from. Marker icons and dialog texts come from the stub's data.
 * The location test checks by reflection that coming back to the map does not register its
 * location listener again.
 */
package co._2cs.mojzagreb.gui.poieservicepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.Tabs;
import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.gui.homepage.HomePageFragment;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.pois.POIsFragment;
import co.pelmelio.mojzagreb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The EV chargers e-service of the transport category opens its map of the stub's points, their details and their list. */
@RunWith(RobolectricTestRunner.class)
public class POIMapTest {
    /**
     * The category id handed to the home page for navigation.
     */
    private static final UUID TRANSPORT = UUID.fromString("3166269b-3459-4b60-a9bc-d6a9617b51f5");
    private FragmentActivity activity;
    private View map;
    /**
     * The container that holds one child view per marker, in the stub's order.
     */
    private ViewGroup markers;

    /** Opens the transport category page as home hands it over, then taps the POI service. */
    @Before
    public void openMap() {
        // The main page is opened in English, which the titles below depend on.
        activity = Tabs.open("en");
        Tabs.page(activity, HomePageFragment.class).navigateToEServiceMenuPage(TRANSPORT);
        Tabs.pick(Tabs.page(activity, EServiceMenuFragment.class).getView().findViewById(R.id.service_fragment_list), "EV chargers");
        map = Tabs.page(activity, POIFragment.class).getView();
        // The markers sit in the first child of the map fragment's view, filled after the data
        // loads, hence the wait for two children.
        markers = (ViewGroup) ((ViewGroup) map.findViewById(R.id.map_fragment)).getChildAt(0);
        assertTrue(Host.settle(() -> markers.getChildCount() == 2));
    }

    @Test
    public void markersWithTheServiceIcon() {
        assertEquals("Chargers", ((TextView) map.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Kvaternik Square charger", markers.getChildAt(0).getContentDescription());
        assertEquals("Savska charger", markers.getChildAt(1).getContentDescription());
        // The stub draws each icon in a colour that follows its file name.
        int iconColour = 0xFF303030 | ("charger.png".hashCode() & 0xcfcfcf);
        ImageView marker = (ImageView) markers.getChildAt(1);
        // Pixel (4, 4) is sampled once the loaded bitmap has replaced the placeholder.
        assertTrue(Host.settle(() -> ((BitmapDrawable) marker.getDrawable()).getBitmap().getPixel(4, 4) == iconColour));
    }

    /** The detail dialog that a tap on the marker opens. */
    private View details(int marker) {
        markers.getChildAt(marker).performClick();
        // A tap on a marker opens a dialog, read from its window's decor view.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The URLs that the dialog's property lines link to. */
    private static List<String> links(View dialog) {
        List<String> links = new ArrayList<>();
        ViewGroup properties = dialog.findViewById(R.id.poiDetailItemContainer);
        for (int i = 0; i < properties.getChildCount(); i++) {
            // Each property line must be a TextView holding Spanned text; a plain String would
            // fail this cast.
            Spanned text = (Spanned) ((TextView) properties.getChildAt(i)).getText();
            for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) links.add(link.getURL());
        }
        return links;
    }

    @Test
    public void markerOpensItsDetails() {
        View dialog = details(0);
        // The dialog lists the name, the sockets, the web and phone lines and the OK button, in
        // that order.
        assertEquals(List.of("Kvaternik Square charger", "2 sockets, 22 kW", "Web: http://localhost:18080/pages/energy.html",
                "Phone: +385 1 555 0101", "OK"), Host.texts(dialog));
        assertTrue(links(dialog).containsAll(List.of("http://localhost:18080/pages/energy.html", "tel:+385 1 555 0101")));
        // The second charger's only link is its e-mail address.
        assertEquals(List.of("mailto:punionice@example.com"), links(details(1)));
    }

    /** With the location allowed, the map listens for the user's place once, however often it comes back from its list. */
    @Test
    public void mapComingBackFromItsListListensOnce() throws ReflectiveOperationException {
        // The permission is granted first, so the map registers for location updates when it
        // resumes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Two round trips from the map to its list and back; each return resumes the map again.
        for (int visit = 0; visit < 2; visit++) {
            Tabs.page(activity, POIFragment.class).getView().findViewById(R.id.pois_icon).performClick();
            Tabs.page(activity, POIsFragment.class);
            activity.onBackPressed();
        }
        assertTrue(Host.settle(() -> Tabs.top(activity) instanceof POIFragment && Tabs.top(activity).isResumed()));
        Object manager = ((MainPageActivity) activity).getGoogleAPIClientManager();
        // A private field of the activity's location manager, read by reflection; one entry after
        // two returns means the listener was not added again.
        Field listeners = manager.getClass().getDeclaredField("locationUpdateListeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(manager)).size());
    }

    @Test
    public void listPageShowsThemAll() {
        map.findViewById(R.id.pois_icon).performClick();
        RecyclerView list = Tabs.page(activity, POIsFragment.class).getView().findViewById(R.id.recycler_view);
        // Both stub points show as rows in the list.
        assertTrue(Host.settle(() -> list.getChildCount() == 2));
        assertEquals(List.of("Kvaternik Square charger", "2 sockets, 22 kW", "Web: http://localhost:18080/pages/energy.html",
                "Phone: +385 1 555 0101"), Host.texts(list.getChildAt(0)));
        // The second row has no web or phone line, only its e-mail line.
        assertEquals(List.of("Savska charger", "1 socket, 50 kW", "E-mail: punionice@example.com"), Host.texts(list.getChildAt(1)));
    }
}
