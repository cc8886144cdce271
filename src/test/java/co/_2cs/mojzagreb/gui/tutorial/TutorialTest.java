/*
 * Checks the tutorial screens reached from the main page. On first launch the main page starts a
 * four-page tutorial for a result. From the settings tab, the home and communal tutorials each
 * open with three pages. Both tests drive the pages through the shared navigation button, the skip
 * button and back presses, and read the pager's adapter and current item. The first test also
 * shows that the shown-tutorial flag is set only when the main page receives the tutorial's
 * result, which is handed back by hand here.
 */
package co._2cs.mojzagreb.gui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.Tabs;
import co._2cs.mojzagreb.gui.homepage.HomePageFragment;
import co._2cs.mojzagreb.gui.settings.SettingsFragment;
import co.pelmelio.mojzagreb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-launch tutorial over home until it is finished; the general and communal ones from settings; next/start, skip, back. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Rule
    public final TestRule closing = Tabs.closing();
    private static ViewPager pager(Activity tutorial) {
        return tutorial.findViewById(R.id.view_pager);
    }

    @Test
    public void firstLaunchTutorialShowsOverHomeUntilFinished() {
        MojZagrebSharedPreferences preferences = Injection.provideMojZagrebSharedPreferences(RuntimeEnvironment.getApplication());
        FragmentActivity main = Tabs.start();
        // Peeked rather than taken, so the started tutorial stays queued for Host.follow; its
        // intent is kept to deliver the result back below.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity tutorial = Host.follow(main);
        assertEquals(4, pager(tutorial).getAdapter().getCount());
        Button navigation = tutorial.findViewById(R.id.navigation);
        // The first three pages read Next and the fourth reads Start; the fourth click is the one
        // that finishes the tutorial.
        for (String label : new String[] {"Next", "Next", "Next", "Start"}) {
            assertEquals(label, navigation.getText().toString());
            navigation.performClick();
        }
        assertTrue(tutorial.isFinishing());
        // Finishing alone does not record the tutorial as shown; the flag changes only once the
        // main page handles the result.
        assertFalse(preferences.isShownTutorial());
        // The tutorial's own result code and data are passed to the main page as the system would
        // on return, and this is what sets the flag.
        shadowOf(main).receiveResult(request, shadowOf(tutorial).getResultCode(), shadowOf(tutorial).getResultIntent());
        assertTrue(preferences.isShownTutorial());
        // With the flag now set, a second start of the main page launches nothing.
        assertNull(shadowOf(Tabs.start()).getNextStartedActivity());
    }

    @Test
    public void settingsOpenTheGeneralAndCommunalTutorialsThatSkipAndPageBack() {
        FragmentActivity main = Tabs.open("en");
        Tabs.page(main, HomePageFragment.class).getView().findViewById(R.id.settings).performClick();
        SettingsFragment settings = Tabs.page(main, SettingsFragment.class);
        settings.getView().findViewById(R.id.settings_home_tutorial).performClick();
        Activity general = Host.follow(main);
        assertEquals(3, pager(general).getAdapter().getCount());
        assertTrue(Host.texts(general.getWindow().getDecorView()).contains("Home"));
        // Next moves the pager from page 0 to 1; after two back presses it is on page 0 and the
        // activity is still open, so back pages backwards before it ever leaves.
        general.findViewById(R.id.navigation).performClick();
        assertEquals(1, pager(general).getCurrentItem());
        general.onBackPressed();
        general.onBackPressed();
        assertEquals(0, pager(general).getCurrentItem());
        assertFalse(general.isFinishing());
        // Skip finishes the tutorial at once, here from page 0, with RESULT_OK.
        general.findViewById(R.id.skip).performClick();
        assertTrue(general.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(general).getResultCode());

        // The settings fragment found earlier is reused, so the communal tutorial opens from the
        // same main page.
        settings.getView().findViewById(R.id.settings_communal).performClick();
        Activity communal = Host.follow(main);
        assertEquals(3, pager(communal).getAdapter().getCount());
        assertTrue(Host.texts(communal.getWindow().getDecorView()).contains("Report an irregularity"));
    }
}
