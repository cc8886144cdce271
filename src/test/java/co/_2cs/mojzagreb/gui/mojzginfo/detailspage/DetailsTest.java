/*
 * Drives the city-info details page inside MainPageActivity under Robolectric. Each test opens one
 * of the stub's items by its title through CityInfoHost, then reads the page's views. Notices and
 * polls share the poll_fragment_* ids, so the tests tell them apart by which of the map WebView,
 * the vote footer and the link preview is visible. Sharing is tested by firing the page toolbar's
 * menu items and taking the next started intent from the activity's shadow. Fake apps registered
 * in the shadow package manager decide which share targets resolve.
 */
package co._2cs.mojzagreb.gui.mojzginfo.detailspage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.mojzginfo.CityInfoHost;
import co.pelmelio.mojzagreb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An item's page: a notice's text, a poll's buttons, an embedded map, a link preview, sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DetailsTest {
    private MainPageActivity activity;

    @Before
    public void openTab() {
        // fresh() runs before open() so the tab is built on reset host state.
        CityInfoHost.fresh();
        activity = CityInfoHost.open(null).get();
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is not in the activity's current hierarchy.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        // Checks only the view's own flag, not its ancestors, unlike isShown().
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void noticeShowsItsTextAndEmbeddedMap() {
        // The title as the second argument opens that item's details from the list.
        CityInfoHost.open(activity, "Ilica closed");
        assertEquals("Ilica closed", text(R.id.poll_fragment_title));
        assertEquals("Gradski ured za promet", text(R.id.poll_fragment_author));
        assertEquals("Ilica is closed to traffic from 10 to 20 May for tram track works.", text(R.id.poll_fragment_content));
        WebView map = activity.findViewById(R.id.web_view);
        // A visible map with a hidden vote footer is what marks the page as a notice rather than a
        // poll.
        assertTrue(shown(R.id.web_view) && !shown(R.id.poll_fragment_footer_layout));
        // The map is handed to the WebView as HTML data holding an iframe, so it is read with
        // getLastLoadData, not getLastLoadedUrl.
        assertTrue(shadowOf(map).getLastLoadData().data.startsWith("<iframe src=\"https://www.google.com/maps/embed?"));
    }

    @Test
    public void pollShowsItsVoteButtons() {
        CityInfoHost.open(activity, "More cycle lanes?");
        assertEquals("Do you support new cycle lanes in the centre?", text(R.id.poll_fragment_content));
        // For a poll the visibility is reversed: the footer shows and both the map and the link
        // preview stay hidden.
        assertTrue(shown(R.id.poll_fragment_footer_layout) && !shown(R.id.web_view) && !shown(R.id.link_preview));
    }

    @Test
    @Config(qualifiers = "+hr")
    public void webLinkShowsAPreviewOfThePage() {
        // This item exists only in the Croatian list, which holds five titles against the English
        // three, hence the "+hr" qualifier.
        CityInfoHost.open(activity, "Novi park u Trnju");
        // The preview is filled after the page opens, so its title is polled until it is
        // non-empty.
        assertTrue(Host.settle(() -> text(R.id.link_preview_title).length() > 0));
        assertEquals("Novi park u Trnju otvoren za građane", text(R.id.link_preview_title));
        // This field shows only the host of the linked page, while the next one shows the full
        // URL.
        assertEquals("localhost", text(R.id.link_review_home_url));
        assertEquals("http://localhost:18080/pages/article.html", text(R.id.link_preview_full_url));
        ImageView image = activity.findViewById(R.id.link_preview_image);
        // The preview image arrives separately from its text, so it is settled on its own.
        assertTrue(Host.settle(() -> image.getDrawable() != null));

        // A tap on the preview should start an external ACTION_VIEW for the full URL.
        activity.findViewById(R.id.link_preview).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://localhost:18080/pages/article.html", page.getDataString());
    }

    /** An app on the device that takes the intent filter's action and type (or scheme). */
    private static void install(String packageName, String action, String typeOrScheme) throws Exception {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(action);
        // startActivity adds CATEGORY_DEFAULT to implicit intents, so a filter without this
        // category would not match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A value with a slash is taken as a MIME type (e.g. "text/plain"); one without a slash is
        // taken as a scheme (e.g. "https").
        if (typeOrScheme.contains("/")) {
            filter.addDataType(typeOrScheme);
        } else {
            filter.addDataScheme(typeOrScheme);
        }
        // The activity is registered first so that the filter has a component to attach to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private Intent share(int item) {
        // The menu is taken from the details page's own toolbar, not from the activity's.
        Toolbar toolbar = CityInfoHost.page(activity).getView().findViewById(R.id.tool_bar);
        toolbar.getMenu().performIdentifierAction(item, 0);
        // Taking the intent removes it from the shadow's queue, so each call sees only what its
        // own menu action started; it returns null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareBuildsTheIntentsForFacebookTwitterAndOthers() throws Exception {
        // Both fake apps accept SEND text/plain. The Facebook package should be targeted directly,
        // and the mail app should appear only through the chooser.
        install("com.facebook.katana", Intent.ACTION_SEND, "text/plain");
        install("com.example.mail", Intent.ACTION_SEND, "text/plain");
        CityInfoHost.open(activity, "Bulky waste collection");
        String web = activity.getString(R.string.mojzagreb_web_url);

        Intent facebook = share(R.id.share_facebook);
        assertEquals("com.facebook.katana", facebook.getPackage());
        // Facebook gets only the web URL, without the item's text.
        assertEquals(web, facebook.getStringExtra(Intent.EXTRA_TEXT));

        Intent twitter = share(R.id.share_twitter);
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        // The Twitter link is the twitter_uri format filled with the title, the credit string and
        // the web URL.
        assertEquals(activity.getString(R.string.twitter_uri, "Bulky waste collection", activity.getString(R.string.sharing_mojzg_info_credit), web),
                twitter.getDataString());

        Intent chooser = share(R.id.share_others);
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent others = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.mail", others.getComponent().getPackageName());
        // The generic share carries the item's content, a space, and then the web URL.
        assertEquals("Bulky waste is collected every first Saturday of the month. " + web, others.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
    }

    @Test
    public void withoutFacebooksAppTheShareGoesToItsWebSharer() throws Exception {
        // With activity checking on, starting an intent that nothing resolves fails. So with no
        // Facebook app present, only the fake browser's https VIEW filter can take the fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install("com.example.browser", Intent.ACTION_VIEW, "https");
        CityInfoHost.open(activity, "Bulky waste collection");
        Intent sharer = share(R.id.share_facebook);
        // The web URL goes into the u parameter Uri.encode-d, so its ':' and '/' are escaped.
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(activity.getString(R.string.mojzagreb_web_url)),
                sharer.getDataString());
    }
}
