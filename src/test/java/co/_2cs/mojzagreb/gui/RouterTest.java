/*
 * Checks both outcomes of Router.navigateToOtherApp in one test, using Robolectric's shadow
 * package manager. A package with a registered launcher entry should start that Activity. A
 * package with no entry should produce a view intent for its market details page.
 */
package co._2cs.mojzagreb.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Router opens the installed app of a package, or its store page when it is not installed. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    @Test
    public void opensTheInstalledAppElseItsStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a launcher entry for the intent restricted to this package, so a launcher
        // query for the package finds MainActivity.
        ResolveInfo transit = new ResolveInfo();
        transit.activityInfo = new ActivityInfo();
        transit.activityInfo.packageName = "com.example.citytransit";
        transit.activityInfo.name = "com.example.citytransit.MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.citytransit"), transit);

        Router.navigateToOtherApp(app, "com.example.citytransit");
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // second navigation.
        assertEquals("com.example.citytransit.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Nothing was registered for this package, so the expected intent is ACTION_VIEW on a
        // market URI built from the package name.
        Router.navigateToOtherApp(app, "com.example.unknown");
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.unknown", store.getDataString());
    }
}
