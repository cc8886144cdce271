/*
 * Opens settings from the main page. Setup starts the stub and posts the test's application to the
 * event bus. It builds the activity and waits until the notification topics are recorded as
 * subscribed. It drops the tutorial intent and taps settings, idling the main looper so that the
 * page is in place. Two tests drive the delayed language switch by advancing the looper clock. The
 * open helper also makes a real HTTP request to each page that settings opens. After each test,
 * the language is set back to English.
 */
package co._2cs.mojzagreb.gui.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.model.ContextUpdatedEvent;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings as the home page opens them: language, web pages, tutorials and the contact page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainPageActivity activity;

    @Before
    public void openSettings() {
        // The stub backend serves the localhost:18080 URLs that the tests expect.
        StubBackend.start();
        // The resources provider is a singleton that outlives each test's application: hand it this one.
        EventBus.getDefault().post(new ContextUpdatedEvent(RuntimeEnvironment.getApplication()));
        activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Waits until preferences record the start-up topic subscription, so that every test
        // begins after it.
        assertTrue(Host.settle(Injection.provideMojZagrebSharedPreferences(activity)::isNotificationTopicsSubscribed));
        shadowOf(activity).clearNextStartedActivities(); // the first-launch tutorial
        activity.findViewById(R.id.settings).performClick();
        // Runs the main-looper work posted by the tap, so that the settings views exist before any
        // test clicks them.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void englishAgain() {
        // Leaves the provider's context in the device language for the tests after this one.
        LocaleManager.setNewLocale(activity.getApplicationContext(), "en");
    }

    @Test
    public void languageSwitchResubscribesTopicsAndRelaunchesInCroatian() {
        activity.findViewById(R.id.settings_language).performClick();
        // Advances the paused looper by exactly the change delay, which runs the delayed language
        // switch.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SettingsFragment.CHANGE_LANGUAGE_DELAY));
        assertEquals("hr", LocaleManager.getSavedLanguage(activity));
        // The language change restarts the activity, and the test goes on with the relaunched one.
        Activity relaunched = Host.follow(activity);
        // After the switch, the subscribed set must equal these five Croatian topic names exactly,
        // with no topic left over from before.
        assertTrue(Host.settle(() -> FirebaseMessaging.getInstance().getSubscribedTopics()
                .equals(Set.of("promet", "kultura", "komunalno", "dogadanja", "hitno"))));
        // A layout text and a category name that the resources provider gives.
        assertTrue(Host.texts(relaunched.getWindow().getDecorView()).containsAll(List.of("Postavke", "Mjesna samouprava")));
    }

    /** Back right after the tap, before the switch is due: the page is gone and the language stays. */
    @Test
    public void leavingRightAfterTheLanguageTapKeepsTheLanguage() {
        String language = LocaleManager.getSavedLanguage(activity);
        activity.findViewById(R.id.settings_language).performClick();
        // Back is pressed before the delay elapses; idling for the whole delay afterwards still
        // runs anything pending, yet the saved language must match the value read before the tap.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SettingsFragment.CHANGE_LANGUAGE_DELAY));
        assertEquals(language, LocaleManager.getSavedLanguage(activity));
    }

    /**
     * Clicks a settings item, reads the URL that the web view last loaded, checks that the URL
     * answers 200, then goes back and returns the URL.
     */
    private String open(int item) throws IOException {
        activity.findViewById(item).performClick();
        shadowOf(getMainLooper()).idle();
        String url = shadowOf((WebView) activity.findViewById(R.id.web_page_view)).getLastLoadedUrl();
        // A real HTTP request to the URL, so the test fails if the stub does not serve that page.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        activity.onBackPressed();
        // Idling after back brings settings back on top, ready for the next item.
        shadowOf(getMainLooper()).idle();
        return url;
    }

    @Test
    public void privacyPolicyAccessibilityAndContactPagesShow() throws IOException {
        // The privacy page comes from the eservices path and the accessibility page from pages.
        assertEquals("http://localhost:18080/eservices/pages/privacy.html", open(R.id.settings_privaci_policy));
        assertEquals("http://localhost:18080/pages/accessibility.html", open(R.id.settings_accessibility));
        // Contact is not a web page, so its text is looked for among the window's texts.
        activity.findViewById(R.id.settings_contact).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.setting_contact_text)));
    }

    @Test
    public void generalAndCommunalTutorialsOpen() {
        activity.findViewById(R.id.settings_home_tutorial).performClick();
        // Each tutorial button starts another activity; the home tutorial must show step 1's title
        // and the communal tutorial step 5's.
        assertTrue(Host.texts(Host.follow(activity).getWindow().getDecorView()).contains(activity.getString(R.string.tutorial_step_1_title)));
        activity.findViewById(R.id.settings_communal).performClick();
        assertTrue(Host.texts(Host.follow(activity).getWindow().getDecorView()).contains(activity.getString(R.string.tutorial_step_5_title)));
    }
}
