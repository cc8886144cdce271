package co._2cs.mojzagreb.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens other apps.
 */
public class Router {
    /**
     * Starts the app with the given package. When it is not installed, its store page opens
     * instead.
     */
    public static void navigateToOtherApp(Context context, String appPackage) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackage);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
