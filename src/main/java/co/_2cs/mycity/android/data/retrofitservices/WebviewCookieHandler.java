package co._2cs.mycity.android.data.retrofitservices;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar for OkHttpClient that persists cookies per host in shared preferences.
 */

public final class WebviewCookieHandler implements CookieJar {

    /**
     * Uses its own "cookies" preference file. The WebView's CookieManager is not read or written
     * here.
     */
    private final SharedPreferences sharedPreferences;

    public WebviewCookieHandler(Context context) {
        this.sharedPreferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Persist cookies, merged with those already stored for this host.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The copy is needed because the set returned by getStringSet must not be changed. Entries
        // are whole cookie strings, so a cookie that comes back with a new value or expiry is
        // added beside the old entry and does not replace it.
        Set<String> persistCookies = new HashSet<>(sharedPreferences.getStringSet(url.host(), new HashSet<String>()));
        for (Cookie cookie : cookies) {
            persistCookies.add(cookie.toString());
        }

        editor.putStringSet(url.host(), persistCookies);
        editor.apply();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();

        // Load persisted cookies.
        Set<String> persistedCookies = sharedPreferences.getStringSet(url.host(), new HashSet<String>());
        // Cookie.parse returns null for strings that are invalid or do not match the request URL,
        // and those are skipped. Expiry is not checked here.
        for (String persisted : persistedCookies) {
            Cookie cookie = Cookie.parse(url, persisted);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }

        return cookies;
    }
}
