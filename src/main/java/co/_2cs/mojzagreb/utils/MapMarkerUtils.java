/*
 * Builds styled text from a property name and value for map markers. The format pattern is filled
 * with the name and then the value. On Android P and later, the name gets a medium font and the
 * value a regular one. On older versions, or if either font fails to load, only the name is made
 * bold.
 */
package co._2cs.mojzagreb.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import androidx.core.content.res.ResourcesCompat;

import co.pelmelio.mojzagreb.R;

public class MapMarkerUtils {
    public static SpannableStringBuilder buildPropertyText(Context context, String propertyName, String propertyValue, String propertyPlaceholderFormat) {
        String propertyWithValue = String.format(propertyPlaceholderFormat, propertyName, propertyValue);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(propertyWithValue);

        Typeface boldTypeface = ResourcesCompat.getFont(context, R.font.roboto_medium);
        Typeface regularTypeface = ResourcesCompat.getFont(context, R.font.roboto_regular);

        // The TypefaceSpan constructor taking a Typeface exists only from API 28, so older devices
        // take the StyleSpan branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && boldTypeface != null && regularTypeface != null) {
            // The span covers characters 0 to the name length, so the format must put the name
            // first; for example "%s: %s" with "Line" and "5" gives "Line: 5", with 0 to 4 in
            // medium.
            if (propertyName != null && propertyName.length() > 0) {
                spannableStringBuilder.setSpan(
                    new TypefaceSpan(boldTypeface),
                    0, propertyName.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            if (propertyValue != null && propertyValue.length() > 0) {
                // The value span starts at the last occurrence of the value in the formatted
                // text, where the format puts the value after the name.
                int startPosition = propertyWithValue.lastIndexOf(propertyValue);
                // In "Line: 5", lastIndexOf("5") is 6, so the regular span covers 6 to 7.
                spannableStringBuilder.setSpan(
                    new TypefaceSpan(regularTypeface),
                    startPosition,
                    startPosition + propertyValue.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        } else {
            // Unlike the branch above, the name is not checked here, so it must be non-null on
            // this path.
            spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                0, propertyName.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        return spannableStringBuilder;
    }
}
