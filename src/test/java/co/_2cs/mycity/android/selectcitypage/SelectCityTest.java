/*
 * Checks under Robolectric what a click on a row of the city list does, with the cities served by
 * the stub backend. Before each test the stub is started, the activity is built and the test waits
 * for rows to load. Each test then clicks a city found by its label. Zagreb must be stored in the
 * shared preferences with a localhost MyCity URL and must lead on to the menu while the page
 * finishes. Split must only raise a toast, with no new activity started and the page left open.
 */
package co._2cs.mycity.android.selectcitypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import co._2cs.host.Host;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.menupage.MenuActivity;
import co._2cs.stub.StubBackend;
import co.pelmelio.base.mycity.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cities come from the stub; an active city is saved with its MyCity URL, an inactive one is refused. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {
    private SelectCityActivity activity;
    private ListView list;

    @Before
    public void openList() {
        StubBackend.start();
        activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        list = activity.findViewById(R.id.select_city_fragment_listview);
        // The rows come from the stub backend, so the test waits until at least one is listed
        // before any click; it fails here if settle returns false.
        assertTrue(Host.settle(() -> list.getAdapter().getCount() > 0));
    }

    private int position(String city) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The match is on the row's toString containing the name, so the first row whose label
            // includes it is used. A city that is not listed fails the test instead of clicking
            // some other row.
            if (list.getAdapter().getItem(i).toString().contains(city)) {
                return i;
            }
        }
        throw new AssertionError(city + " not listed");
    }

    @Test
    public void activeCityIsSavedAndOpensMenu() {
        shadowOf(list).performItemClick(position("Zagreb"));
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("Zagreb", preferences.getCity());
        // The stored URL must be the stub server's address on port 18080, which is where the app's
        // later MyCity calls go.
        assertEquals("http://localhost:18080/mycity/", preferences.getMyCityUrl());
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inactiveCityIsRefused() {
        shadowOf(list).performItemClick(position("Split"));
        assertEquals(activity.getString(R.string.select_city_inactive), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity gives null when nothing was started, so this proves the refusal
        // opened no page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
