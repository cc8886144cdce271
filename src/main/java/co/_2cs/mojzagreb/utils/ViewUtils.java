/*
 * Static helpers that turn model data into what views show. Dates from Date objects, strings or
 * epoch seconds become locale-formatted text via DateUtils. Text is normalized or split, and HTML
 * and plain text are scanned with regexes for widths and links. Inflaters are re-themed by font
 * size. The methods share no state beyond the constants.
 */
package co._2cs.mojzagreb.utils;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;

import co._2cs.mojzagreb.model.FontSizeConfig;
import co.pelmelio.mojzagreb.R;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {
    /**
     * Matches an optional "+digits" group and an optional "(digits)" group, then a run of digits,
     * spaces, dashes, dots or slashes that starts and ends with a digit; "+385 (1) 234-567"
     * matches as one number.
     */
    static final String PHONE_NUMBER_REGEX = "(\\+[0-9]+[\\- .]*)?(\\([0-9]+\\)[\\- .]*)?([0-9][0-9\\- ./]+[0-9])";
    static final String PHONE_SCHEME = "tel:";
    static final String EMAIL_SCHEME = "mailto:";

    static int MILLIS_PER_SECOND = 1000;

    public static String getShortFormattedDateTime(Date iso8601Date, Context context) {
        return DateUtils.formatDateTime(
                context,
                iso8601Date.getTime(),
                DateUtils.FORMAT_SHOW_TIME |
                        DateUtils.FORMAT_SHOW_YEAR |
                        DateUtils.FORMAT_NUMERIC_DATE |
                        DateUtils.FORMAT_SHOW_DATE
        );
    }

    public static String getReportNewsFeedShortFormattedDateTime(String shortDateTime, Context context) throws ParseException {
        // With no zone set, the string is read in the device's default time zone. A string that
        // does not start with this pattern throws ParseException, while trailing text after the
        // seconds is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        return DateUtils.formatDateTime(
                context,
                sdf.parse(shortDateTime).getTime(),
                DateUtils.FORMAT_SHOW_TIME |
                        DateUtils.FORMAT_SHOW_YEAR |
                        DateUtils.FORMAT_NUMERIC_DATE |
                        DateUtils.FORMAT_SHOW_DATE
        );
    }

    public static String getFormattedDate(String date, Context context) throws ParseException{
        // Only the date part is parsed and shown, with no time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return DateUtils.formatDateTime(
                context, sdf.parse(date).getTime(),
                DateUtils.FORMAT_SHOW_DATE |
                        DateUtils.FORMAT_SHOW_YEAR |
                        DateUtils.FORMAT_NUMERIC_DATE
        );
    }

    public static String formattedDateFromTimestamp(long seconds, Context context) {
        // seconds is a long, so the product is computed in long without int overflow; 1600000000 s
        // becomes 1600000000000 ms.
        return DateUtils.formatDateTime(
                context,
                seconds * MILLIS_PER_SECOND,
                DateUtils.FORMAT_SHOW_DATE |
                        DateUtils.FORMAT_SHOW_YEAR |
                        DateUtils.FORMAT_NUMERIC_DATE
        );
    }

    public static String getNormalizeText(String originalText) {
        // Lowercases, splits accented letters into base letter plus mark, drops the marks, then
        // removes spaces; "Šalata Park" becomes "salatapark".
        return Normalizer.normalize(originalText.toLowerCase(), Normalizer.Form.NFKD).replaceAll("\\p{M}+", "").replaceAll(" ","");
    }

    public static String[] getTitleInSeparatedParts(String title) {
        String[] parts = new String[2];
        // Splits only at the first space: "Moj Zagreb" gives ["Moj", "Zagreb"]. A title with no
        // space or a leading space gives [null, whole title].
        int index = title.indexOf(" ");

        if (index <= 0) {
            parts[1] = title;
        } else {
            parts[0] = title.substring(0, index);
            parts[1] = title.substring(index+1);
        }

        return parts;
    }

    static final String EMBED_GOOGLE_MAP_WIDTH_ATTRIBUTE_REGEX = "width=\"\\d+\"";
    static final String EMBED_GOOGLE_MAP_WIDTH_VALUE_REGEX = "\\d+";

    /**
     * Finds the first width="digits" attribute, then pulls its digits, so '<iframe width="600"
     * ...>' gives 600. Returns null if there is no such attribute, and a value too large for int
     * throws NumberFormatException.
     */
    public static Integer extractGoogleMapIFrameWidth(String embedGoogleMapLinkHTML) {
        Pattern widthAttributePattern = Pattern.compile(EMBED_GOOGLE_MAP_WIDTH_ATTRIBUTE_REGEX);
        Matcher widthAttributeMatcher = widthAttributePattern.matcher(embedGoogleMapLinkHTML);

        if (widthAttributeMatcher.find()) {
            String widthAttribute = widthAttributeMatcher.group(0);
            Pattern widthPattern = Pattern.compile(EMBED_GOOGLE_MAP_WIDTH_VALUE_REGEX);
            Matcher widthMatcher = widthPattern.matcher(widthAttribute);

            if (widthMatcher.find()) {
                return Integer.parseInt(widthMatcher.group(0));
            }
        }
        return null;
    }

    public static void makeClickableLinks(TextView textView) {
        // The mask-based call goes first because it clears existing URL spans, while the
        // pattern-based calls below add to them; in the other order, phone and email links would
        // be lost.
        Linkify.addLinks(textView, Linkify.WEB_URLS);

        Pattern phonePattern = Pattern.compile(PHONE_NUMBER_REGEX);
        // Each matched number is prefixed with "tel:" to form the link, and emails are prefixed
        // with "mailto:" below.
        Linkify.addLinks(textView, phonePattern, PHONE_SCHEME, null, null);

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Linkify.addLinks(textView, emailPattern, EMAIL_SCHEME, null, null);

        // Without this movement method the link spans are drawn but do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Maps the font size config to a theme overlay, with NORMAL and any other value using normal
     * text. A null config throws at the switch. cloneInContext returns a new inflater that
     * resolves attributes from the wrapped theme and leaves the passed inflater unchanged.
     */
    public static LayoutInflater layoutInflaterFrom(Context context, LayoutInflater layoutInflater, FontSizeConfig fontSizeConfig) {
        int layoutInflaterThemeWrapperStyleResource;

        switch (fontSizeConfig) {
            case SMALL:
                layoutInflaterThemeWrapperStyleResource = R.style.AppTheme_MojZagrebNoActionBar_SmallText;
                break;
            case LARGE:
                layoutInflaterThemeWrapperStyleResource = R.style.AppTheme_MojZagrebNoActionBar_LargeText;
                break;
            case NORMAL:
            default:
                layoutInflaterThemeWrapperStyleResource = R.style.AppTheme_MojZagrebNoActionBar_NormalText;
        }

        ContextThemeWrapper layoutInflaterThemeWrapper = new ContextThemeWrapper(context, layoutInflaterThemeWrapperStyleResource);

        return layoutInflater.cloneInContext(layoutInflaterThemeWrapper);
    }
}
