package co._2cs.mojzagreb.gui.mainpage;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import co._2cs.mojzagreb.utils.AndroidUtils;

import java.util.Locale;

/**
 * Keeps the app language chosen in settings ("hr" or "en") and applies it to a context's
 * resources.
 */
public class LocaleManager {
    static final String LANGUAGE_KEY = "language";

    /**
     * Applies the saved language to the given context and returns it, for attachBaseContext.
     */
    public static Context setLocale(Context context) {
        return updateResources(context, getSavedLanguage(context));
    }

    /**
     * Saves the language and applies it to the given context.
     */
    public static Context setNewLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, language).apply();
        return updateResources(context, language);
    }

    /**
     * Until a language is chosen, the language the resources currently show.
     */
    public static String getSavedLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(LANGUAGE_KEY, AndroidUtils.getLocaleLanguage(context));
    }

    /**
     * Changes the context's resources in place, so the application's resources follow too when the
     * application context is given.
     */
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
