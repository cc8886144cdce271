/*
 * Tests a category page reached from the home carousel against the stub backend in English. Each
 * test builds a fresh main page through Tabs.open, and the Tabs.closing rule destroys it
 * afterwards. A test finds a category by paging the carousel, taps it, and then checks the listed
 * service names. It also checks what each type of service opens: a web page, another app, a
 * points-of-interest page or the native committee contact page. Favourites are checked both on the
 * stars in the list and in internal storage.
 */
package co._2cs.mojzagreb.gui.eservicemenupage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.Tabs;
import co._2cs.mojzagreb.gui.committeecontacteservices.CommitteeContactEServiceFragment;
import co._2cs.mojzagreb.gui.homepage.HomePageFragment;
import co._2cs.mojzagreb.gui.poieservicepage.POIFragment;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co.pelmelio.mojzagreb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A category page lists its services (and the committee contact where the code adds it), opens each type and stars favourites. */
@RunWith(RobolectricTestRunner.class)
public class EServiceMenuTest {
    @Rule
    public final TestRule closing = Tabs.closing();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Runs once for each test instance, before the rule's cleanup, so every test starts on a main
     * page whose English configs have just been stored.
     */
    private final FragmentActivity activity = Tabs.open("en");

    /** Opens the category from home's carousel and returns its list of services. */
    private ListView category(String name) {
        ViewPager carousel = Tabs.page(activity, HomePageFragment.class).getView().findViewById(R.id.view_pager);
        // Moves the carousel one page at a time, idling the looper so the page is laid out, until
        // the category's name is among its shown texts.
        for (int page = 0; !Host.texts(carousel).contains(name); page++) {
            carousel.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Tabs.click(carousel, name);
        return Tabs.page(activity, EServiceMenuFragment.class).getView().findViewById(R.id.service_fragment_list);
    }

    @Test
    public void transportListsItsServicesAndOpensEachType() {
        // Registers a launcher entry for the transit package, so the native app service can start
        // that app instead of opening its store page.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.citytransit");
        ResolveInfo transit = new ResolveInfo();
        transit.activityInfo = new ActivityInfo();
        transit.activityInfo.packageName = "com.example.citytransit";
        transit.activityInfo.name = "com.example.citytransit.MainActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, transit);

        // Security and Favourites are tabs of their own, found by search: the carousel starts with the committee contacts.
        assertEquals("Local self-government", Host.texts(Tabs.page(activity, HomePageFragment.class).getView().findViewById(R.id.view_pager)).get(0));
        ListView services = category("Transport");
        assertEquals(Arrays.asList("Parking payment", "Public transport", "EV chargers"), Host.texts(services));
        // A web service opens a WebPageFragment, and the expected URL points at the stub backend
        // on localhost port 18080.
        Tabs.pick(services, "Parking payment");
        WebView page = Tabs.page(activity, WebPageFragment.class).getView().findViewById(R.id.web_page_view);
        assertEquals("http://localhost:18080/pages/parking.html", shadowOf(page).getLastLoadedUrl());
        activity.onBackPressed();
        // The list is fetched again from the menu page now on top, not taken from the reference
        // held before going back.
        services = Tabs.page(activity, EServiceMenuFragment.class).getView().findViewById(R.id.service_fragment_list);
        Tabs.pick(services, "Public transport");
        // Picking the app service should start the transit package registered above.
        assertEquals("com.example.citytransit", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        Tabs.pick(services, "EV chargers");
        Tabs.page(activity, POIFragment.class);
    }

    @Test
    public void contactsAddTheCommitteeContactNativeService() {
        ListView services = category("Contacts");
        // Besides City offices, the Contacts list shows City districts, which opens the committee
        // contact page.
        assertEquals(Arrays.asList("City offices", "City districts"), Host.texts(services));
        Tabs.pick(services, "City districts");
        Tabs.page(activity, CommitteeContactEServiceFragment.class);
    }

    /**
     * Reads the stored English favourites, so the test checks storage and not only the star's
     * state in the list.
     */
    private List<String> favourites() throws Exception {
        List<String> names = new ArrayList<>();
        Injection.provideMojZagrebInternalStorage(app).getFavoriteEServices("en").forEach(config -> names.add(config.getName()));
        return names;
    }

    @Test
    public void starAddsAndRemovesAFavourite() throws Exception {
        ListView services = category("Transport");
        // Taps the star in the row itself, not the row, so the service is marked as a favourite
        // without being opened.
        Tabs.row(services, "Parking payment").findViewById(R.id.service_item_favorite_icon).performClick();
        assertEquals(Arrays.asList("Parking payment"), favourites());

        activity.onBackPressed();
        services = category("Transport");
        // Parking payment is item 0, and after reopening the category it should come back already
        // marked as a favourite.
        assertTrue(((BaseEServiceConfig) services.getAdapter().getItem(0)).isFavorite());
        Tabs.row(services, "Parking payment").findViewById(R.id.service_item_favorite_icon).performClick();
        // A second tap on the star removes the favourite from storage and clears the flag on the
        // item in the list.
        assertEquals(Arrays.asList(), favourites());
        assertFalse(((BaseEServiceConfig) services.getAdapter().getItem(0)).isFavorite());
    }
}
