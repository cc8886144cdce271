/*
 * Drives the favourites tab (index 1) against the security tab (index 2) of the main page under
 * Robolectric, with each test run under the Tabs.closing rule. A service is starred on the
 * security list, and the favourites list is then checked to hold it and to drop it once it is
 * unstarred from the favourites row itself. The second test stars while the main page runs in
 * English and reads the favourite after a restart in Croatian.
 */
package co._2cs.mojzagreb.gui.favoritepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.Tabs;
import co._2cs.mojzagreb.gui.securitypage.SecurityFragment;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co.pelmelio.mojzagreb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The favourites tab lists the favourites of the current language and follows changes made on other tabs. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    @Rule
    public final TestRule closing = Tabs.closing();
    /**
     * Selects the tab before looking up its page, then returns that page's list by the list id
     * that both the favourites and security pages use.
     */
    private static ListView list(FragmentActivity activity, int tab, Class<? extends androidx.fragment.app.Fragment> page) {
        Tabs.select(activity, tab);
        return Tabs.page(activity, page).getView().findViewById(R.id.service_fragment_list);
    }

    /** Stars the security service of that name. */
    private static void star(FragmentActivity activity, String name) {
        ListView security = list(activity, 2, SecurityFragment.class);
        // The row is looked up and clicked only after its name shows among the list's texts.
        assertTrue(Host.settle(() -> Host.texts(security).contains(name)));
        Tabs.row(security, name).findViewById(R.id.service_item_favorite_icon).performClick();
    }

    @Test
    public void listsFavouritesAndFollowsChangesMadeElsewhere() {
        FragmentActivity activity = Tabs.open("en");
        // A fresh start has no favourites, so the adapter counts zero before anything is starred.
        assertEquals(0, list(activity, 1, FavoriteFragment.class).getAdapter().getCount());
        star(activity, "Civil protection");
        ListView favourites = list(activity, 1, FavoriteFragment.class);
        assertTrue(Host.settle(() -> Host.texts(favourites).equals(Arrays.asList("Civil protection"))));

        // Unstarring from the favourites row must also reach the security tab: its first item,
        // read through the adapter rather than the view, is no longer a favourite, and the
        // favourites list is empty again.
        Tabs.row(favourites, "Civil protection").findViewById(R.id.service_item_favorite_icon).performClick();
        ListView security = list(activity, 2, SecurityFragment.class);
        assertFalse(((BaseEServiceConfig) security.getAdapter().getItem(0)).isFavorite());
        assertEquals(0, list(activity, 1, FavoriteFragment.class).getAdapter().getCount());
    }

    @Test
    public void listsTheFavouritesInTheCurrentLanguage() {
        Tabs.open("hr");
        // The star is set under English, so the check below shows the stored favourite being
        // listed under its Croatian name.
        star(Tabs.open("en"), "Civil protection");
        // A language change starts the main page anew in that language.
        ListView favourites = list(Tabs.open("hr"), 1, FavoriteFragment.class);
        assertEquals(Arrays.asList("Civilna zaštita"), Host.texts(favourites));
    }
}
