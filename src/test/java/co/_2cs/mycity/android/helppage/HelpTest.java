/*
 * Opens the help screen for a city whose backend root points at the local stub. It then checks
 * both tab titles, the exact URL each WebView was given and the title inside the page that URL
 * serves. The Up arrow is pressed last and must finish the screen. City and backend root are
 * written to the shared preferences before the activity is built, because the asserted URLs carry
 * both.
 */
package co._2cs.mycity.android.helppage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.stub.StubBackend;
import co.pelmelio.base.mycity.android.R;

import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The info and basic-rules tabs load the city's pages; the Up arrow goes back. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * The shadow WebView records the last URL without fetching it, so this helper opens that URL
     * itself and decodes the body as UTF-8. The page must be served by the running stub, or the
     * read throws.
     */
    private static String page(WebView view) throws Exception {
        try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void tabsLoadInfoAndRulesPages() throws Exception {
        StubBackend.start();
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(RuntimeEnvironment.getApplication());
        preferences.SetCity("Zagreb");
        preferences.setMyCityUrl("http://localhost:18080/mycity/");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        TabLayout tabs = help.findViewById(R.id.help_page_tab);
        assertEquals(help.getString(R.string.help_page_info), tabs.getTabAt(0).getText().toString());
        assertEquals(help.getString(R.string.help_page_basic_rules), tabs.getTabAt(1).getText().toString());
        WebView info = help.findViewById(R.id.help_info_web_view);
        WebView rules = help.findViewById(R.id.help_basic_rule_web_view);
        // The query carries the language tag hr-HR and the saved city name; the info tab uses the
        // help path and the rules tab the agreement path.
        assertEquals("http://localhost:18080/mycity/help?language=hr-HR&city=Zagreb", shadowOf(info).getLastLoadedUrl());
        assertTrue(page(info).contains("<title>Pomoć - Zagreb</title>"));
        assertEquals("http://localhost:18080/mycity/agreement?language=hr-HR&city=Zagreb", shadowOf(rules).getLastLoadedUrl());
        assertTrue(page(rules).contains("<title>Osnovna pravila - Zagreb</title>"));

        // android.R.id.home is the menu item id that the Up arrow sends.
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }
}
