/*
 * Searches from the Croatian home page and checks which result names show. The type helper opens
 * the search page the first time it is called and caches its result list and query field. The pick
 * helper clears that cache, because picking a result leaves the search page, so the next search
 * reopens it from home. The search helper waits until the sorted result texts equal the sorted
 * expected names, so the order in which results appear does not matter.
 */
package co._2cs.mojzagreb.gui.searchpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.Tabs;
import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.gui.favoritepage.FavoriteFragment;
import co._2cs.mojzagreb.gui.homepage.HomePageFragment;
import co._2cs.mojzagreb.gui.securitypage.SecurityFragment;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co.pelmelio.mojzagreb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Typing narrows the categories and e-services, accents and case ignored; a picked result opens from home. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final TestRule closing = Tabs.closing();
    /**
     * JUnit makes a new instance for each test method, so each test opens its own activity with
     * "hr".
     */
    private final FragmentActivity activity = Tabs.open("hr");
    private RecyclerView results;
    private EditText query;

    private void type(String text) {
        // Null means the search page is not open: on the first call, and again after a pick.
        if (results == null) {
            Tabs.page(activity, HomePageFragment.class).getView().findViewById(R.id.search).performClick();
            View page = Tabs.page(activity, SearchFragment.class).getView();
            results = page.findViewById(R.id.recycler_view);
            query = page.findViewById(R.id.search_text);
        }
        // setText replaces the whole query, so every call types the full string and does not add
        // to it.
        query.setText(text);
    }

    private void search(String query, String... expected) {
        type(query);
        // Sorting both lists ignores result order; with no expected names, as in search(""), the
        // list must become empty.
        List<String> shown = sorted(Arrays.asList(expected));
        // The failure message is built once, before waiting, so it shows the results as they were
        // when typing began.
        assertTrue(query + " -> " + Host.texts(results), Host.settle(() -> sorted(Host.texts(results)).equals(shown)));
    }

    private static List<String> sorted(List<String> texts) {
        // Sorts a copy, so the caller's list is left untouched.
        List<String> sorted = new ArrayList<>(texts);
        Collections.sort(sorted);
        return sorted;
    }

    private void pick(String name) {
        Tabs.click(results, name);
        results = null;
    }

    @Test
    public void typingNarrowsAndAPickedResultOpensFromHome() {
        search("jav", "Javni prijevoz", "Javni zahodi");
        search("javni z", "Javni zahodi");
        search("park", "Plaćanje parkiranja");
        pick("Plaćanje parkiranja");
        WebView page = Tabs.page(activity, WebPageFragment.class).getView().findViewById(R.id.web_page_view);
        // The parking e-service loads its page from the local stub server on port 18080.
        assertEquals("http://localhost:18080/pages/parking.html", shadowOf(page).getLastLoadedUrl());
        // Back returns to home; results is null after the pick, so the next search reopens the
        // search page.
        activity.onBackPressed();
        search("promet", "Promet");
        pick("Promet");
        // The e-service menu's first text is its title, "Promet".
        assertEquals("Promet", Host.texts(Tabs.page(activity, EServiceMenuFragment.class).getView()).get(0));
    }

    @Test
    public void quickTypingAndALetterTypedInsideKeepEveryMatch() throws InterruptedException {
        search("promet", "Promet"); // the page has its items
        // "ja" is typed without waiting for its results, so the next query replaces it while its
        // matches are still pending.
        type("ja");
        Thread.sleep(300); // the matches of "ja" are found, not shown yet
        search("jav", "Javni prijevoz", "Javni zahodi");
        type("pak");
        Thread.sleep(300);
        search("park", "Plaćanje parkiranja"); // "park" does not hold "pak": every item is searched again
    }

    @Test
    public void accentsAndCaseAreIgnoredAndTheSecurityAndFavouritesCategoriesSwitchTabs() {
        // An accented word, an unaccented upper-case word, a prefix and a two-word partial query
        // must each give only "Civilna zaštita".
        for (String query : new String[] {"zaštita", "ZASTITA", "Zaš", "civilna zas"}) {
            search(query, "Civilna zaštita");
        }
        search("");
        search("sigurnost", "Sigurnost");
        pick("Sigurnost");
        Tabs.page(activity, SecurityFragment.class);
        // Picking the security category switched tabs, so selecting tab 0 returns to home, where
        // search is reached.
        Tabs.select(activity, 0);
        search("favoriti", "Favoriti");
        pick("Favoriti");
        Tabs.page(activity, FavoriteFragment.class);
    }
}
