package co._2cs.mojzagreb.utils;

import android.content.Context;

import co.pelmelio.mojzagreb.R;

public class AndroidUtils {
    public static String getLocaleLanguage(Context context) {
        String currentLanguage = context.getResources().getConfiguration().locale.getLanguage();
        // Returns "hr" only when the resources show Croatian; any other language falls back to
        // the language_en resource.
        return currentLanguage.equals("hr") ? "hr" : context.getString(R.string.language_en);
    }

    public static boolean isCroatianLanguage(Context context) {
        return getLocaleLanguage(context).equals(context.getString(R.string.language_hr));
    }
}
