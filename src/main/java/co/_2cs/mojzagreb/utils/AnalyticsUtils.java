/*
 * Reports a fragment to Firebase Analytics as the current screen, using its simple class name as
 * both the screen name and the class override.
 */
package co._2cs.mojzagreb.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import co._2cs.mojzagreb.MojZagrebApp;

public class AnalyticsUtils {
    public static void log(Activity activity, Fragment fragment) {
        String fragmentName = fragment.getClass().getSimpleName();
        MojZagrebApp.getFirebaseAnalytics().setCurrentScreen(activity, fragmentName, fragmentName);
    }
}
