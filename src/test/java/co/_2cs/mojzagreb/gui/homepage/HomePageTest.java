/*
 * Exercises the home tab of the main page under Robolectric: the weather text, each tile and
 * carousel entry opening its page, the per-language cache of e-service category configs and its
 * use when the backend fails, the posting of the push token, and the notification topic
 * subscriptions. Several tests swap a data source field on the home presenter, then leave home and
 * come back, since that attaches the presenter again and so repeats its loading. The names helper
 * reads the cached configs straight from internal storage for one language.
 */
package co._2cs.mojzagreb.gui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.Tabs;
import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;
import co._2cs.mojzagreb.gui.newsfeed.ReportNewsFeedFragment;
import co._2cs.mojzagreb.gui.searchpage.SearchFragment;
import co._2cs.mojzagreb.gui.settings.SettingsFragment;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co.pelmelio.mojzagreb.R;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** Weather, the e-service configs cached per language, the carousel and tiles, the push token and the topics. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Rule
    public final TestRule closing = Tabs.closing();
    private final Application app = RuntimeEnvironment.getApplication();

    private static HomePageFragment home(FragmentActivity activity) {
        return Tabs.page(activity, HomePageFragment.class);
    }

    /** Opens a page from home and comes back, which attaches home's presenter again. */
    private static void visitUtilities(FragmentActivity activity) {
        home(activity).getView().findViewById(R.id.utilities).performClick();
        Tabs.page(activity, EServiceMenuFragment.class);
        activity.onBackPressed();
        home(activity);
    }

    private List<String> names(String language) throws Exception {
        List<String> names = new ArrayList<>();
        // Flattens every category's list in the cached map of one language into config names, in
        // the map's iteration order; any failure of the storage read is passed on to the test.
        Injection.provideMojZagrebInternalStorage(app).getCategoryConfigs(language).values().forEach(list -> list.forEach(config -> names.add(config.getName())));
        return names;
    }

    @Test
    public void showsWeatherAndEachTileOpensItsPage() {
        FragmentActivity activity = Tabs.open("en");
        assertTrue(Host.settle(() -> Host.texts(home(activity).getView()).contains("18 °C")));
        // Each row holds the tile's view id, the page class expected on top after the click, and
        // that page's first text, or null where the title is not checked; back after each click
        // returns to home before the next tile is looked up.
        Object[][] tiles = {{R.id.report_irregularities, ReportNewsFeedFragment.class, null}, {R.id.utilities, EServiceMenuFragment.class, "Utilities"},
                {R.id.foreigners_in_zagreb, EServiceMenuFragment.class, "Foreigners in Zagreb"}, {R.id.live_chat, WebPageFragment.class, "Live chat"},
                {R.id.search, SearchFragment.class, null}, {R.id.settings, SettingsFragment.class, null}};
        for (Object[] tile : tiles) {
            home(activity).getView().findViewById((Integer) tile[0]).performClick();
            Fragment page = Tabs.page(activity, (Class<? extends Fragment>) tile[1]);
            assertTrue(tile[2] == null || Host.texts(page.getView()).get(0).equals(tile[2]));
            activity.onBackPressed();
        }
        ViewPager carousel = home(activity).getView().findViewById(R.id.view_pager);
        // Jumping to the third carousel page without animation brings the Transport entry into
        // view before it is clicked.
        carousel.setCurrentItem(2, false);
        assertTrue(Host.settle(() -> Host.texts(carousel).contains("Transport")));
        Tabs.click(carousel, "Transport");
        // The transport menu shows its title followed by its three services.
        assertEquals(Arrays.asList("Transport", "Parking payment", "Public transport", "EV chargers"),
                Host.texts(Tabs.page(activity, EServiceMenuFragment.class).getView()));
    }

    @Test
    public void configsAreCachedPerLanguageAndShownWhenTheBackendFails() throws Exception {
        FragmentActivity activity = Tabs.open("hr");
        // Switching the locale to English after opening in Croatian and reloading home adds the
        // English cache, a file named by the configuration prefix plus the language code, while
        // the Croatian cache from the first load stays.
        LocaleManager.setNewLocale(app, "en");
        visitUtilities(activity);
        assertTrue(Host.settle(() -> app.getFileStreamPath("mojzagreb_eservice_configurationen").exists()));
        assertTrue(names("hr").contains("Civilna zaštita"));
        assertTrue(names("en").contains("Civil protection"));

        // From here the presenter's data source fails, so the Croatian reload shows the backend
        // failure toast and falls back to the cache: the security category's first config and the
        // utilities menu still carry Croatian names.
        home(activity).getPresenter().mojZagrebDataSource = Injection.provideMojZagrebDataSource(app, "http://localhost:18080/offline/");
        LocaleManager.setNewLocale(app, "hr");
        visitUtilities(activity);
        assertTrue(Host.settle(() -> app.getString(R.string.backend_failure_message).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Civilna zaštita", home(activity).getPresenter().categoryConfigs.get(UUID.fromString(app.getString(R.string.security_uuid))).get(0).getName());
        home(activity).getView().findViewById(R.id.utilities).performClick();
        assertTrue(Host.texts(Tabs.page(activity, EServiceMenuFragment.class).getView()).contains("Raspored odvoza otpada"));
    }

    @Test
    public void pushTokenIsPostedOnceAndAgainAfterAFailure() {
        MojZagrebSharedPreferences preferences = Injection.provideMojZagrebSharedPreferences(app);
        // As left by a new token whose own posting failed.
        preferences.saveNotificationToken("token-1");
        preferences.setIsPostedNotificationToken(false);
        // Opening home must post the stored token, since the flag says it was not posted yet.
        FragmentActivity activity = Tabs.open("en");
        assertTrue(Host.settle(preferences::getIsPostedNotificationToken));

        // With the flag cleared again and the push data source failing, the error is logged under
        // the presenter's tag and the flag stays false, so the next attach tries once more.
        preferences.setIsPostedNotificationToken(false);
        HomePagePresenter presenter = home(activity).getPresenter();
        presenter.pushNotificationDataSource = Injection.provideMojZagrebDataSource(app, "http://localhost:18080/offline/");
        visitUtilities(activity);
        assertTrue(Host.settle(() -> ShadowLog.getLogsForTag("HomePagePresenter").stream().anyMatch(log -> log.msg.startsWith("sendNotificationToken error"))));
        assertFalse(preferences.getIsPostedNotificationToken());
        presenter.pushNotificationDataSource = Injection.provideMojZagrebDataSource(app, app.getString(R.string.push_notification_url));
        // The English config file's timestamp is taken before the successful retry, to show that
        // this attach also saves the configs again.
        long stored = app.getFileStreamPath("mojzagreb_eservice_configurationen").lastModified();
        visitUtilities(activity);
        assertTrue(Host.settle(preferences::getIsPostedNotificationToken));
        assertTrue(Host.settle(() -> app.getFileStreamPath("mojzagreb_eservice_configurationen").lastModified() > stored));
    }

    @Test
    public void notificationTopicsAreSubscribedInTheLanguage() {
        Tabs.open("hr");
        assertTrue(Host.settle(() -> Injection.provideMojZagrebSharedPreferences(app).isNotificationTopicsSubscribed()));
        assertTrue(Injection.provideMojZagrebSharedPreferences(app).isEmergencyTopicSubscribed());
        // The Croatian topic names, compared in the order the subscription set returns them.
        assertEquals(Arrays.asList("dogadanja", "hitno", "komunalno", "kultura", "promet"),
                Arrays.asList(FirebaseMessaging.getInstance().getSubscribedTopics().toArray()));
    }
}
