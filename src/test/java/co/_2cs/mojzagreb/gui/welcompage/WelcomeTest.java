package co._2cs.mojzagreb.gui.welcompage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.termofuse.TermOfUseActivity;
import co.pelmelio.mojzagreb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The splash plays the logo once, then opens the terms on a first run, or the main page with the info id once the tutorial is done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device the window is shown, so the logo's GifDrawable is visible and plays
public class WelcomeTest {
    /** Lets the logo play to its end: the main looper's clock moves on with real time, as the GIF's frame delays need. */
    private static Intent playLogo(Intent start) {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, start).setup().get();
        assertTrue(Host.settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return splash.isFinishing();
        }));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunPlaysLogoThenOpensTerms() {
        Intent next = playLogo(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        assertEquals(TermOfUseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterTutorialOpensMainPageWithInfoId() {
        Injection.provideMojZagrebSharedPreferences(RuntimeEnvironment.getApplication()).setShownTutorial();
        String key = RuntimeEnvironment.getApplication().getString(R.string.poll_notification_key);
        Intent next = playLogo(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).putExtra(key, "105"));
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(105L, next.getLongExtra(key, 0));
    }
}
