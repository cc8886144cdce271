/*
 * Builds StartActivity under Robolectric and reads which activity it launched: city selection when
 * nothing is saved, and the menu after SetCity has stored a name.
 */
package co._2cs.mycity.android.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.menupage.MenuActivity;
import co._2cs.mycity.android.selectcitypage.SelectCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start routes to city selection or, with a saved city, to the menu, and leaves. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Each test also requires that the page finishes itself during setup. If nothing was started,
     * the returned intent is null and the caller fails on getComponent.
     */
    private Intent start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutSavedCityOpensCitySelection() {
        assertEquals(SelectCityActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void withSavedCityOpensMenu() {
        // The city is saved before the activity is built, because the routing has already happened
        // by the time setup returns.
        Injection.provideMyCitySharedPreferences(RuntimeEnvironment.getApplication()).SetCity("Zagreb");
        assertEquals(MenuActivity.class.getName(), start().getComponent().getClassName());
    }
}
