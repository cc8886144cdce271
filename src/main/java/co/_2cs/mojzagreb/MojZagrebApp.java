package co._2cs.mojzagreb;

import android.app.Application;
import android.content.Context;

import co._2cs.mojzagreb.gui.mainpage.LocaleManager;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The city app's Application: it applies the saved language, holds the analytics instance and
 * remembers whether the main page has been started in this process.
 */
public class MojZagrebApp extends Application {

    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Set once the main page has been created; the splash is then skipped.
     */
    private boolean uiFullyStarted;

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public boolean isUIFullyStarted() {
        return uiFullyStarted;
    }

    public void setUIFullyStarted() {
        uiFullyStarted = true;
    }
}
