package co._2cs.mojzagreb.utils;

import android.util.Patterns;
import android.webkit.URLUtil;

import java.util.regex.Pattern;

public class ValidationUtils {
    /**
     * An iframe whose src is a Google Maps address, e.g. <iframe src="https://www.google.com/maps/embed?pb=...">.
     */
    static final Pattern EMBEDDED_GOOGLE_MAP_PATTERN = Pattern.compile(
            "<iframe[^>]*\\ssrc=[\"']https?://(www\\.)?google\\.[a-z.]+/maps[^\"']*[\"']",
            Pattern.CASE_INSENSITIVE);

    public static boolean isEmbeddedGoogleMap(String link) {
        return EMBEDDED_GOOGLE_MAP_PATTERN.matcher(link).find();
    }

    /**
     * A web address with or without its scheme, e.g. www.example.com or http://localhost:18080/page.
     */
    public static boolean isWebUrl(String link) {
        return Patterns.WEB_URL.matcher(link.trim()).matches() || URLUtil.isNetworkUrl(link.trim());
    }
}
