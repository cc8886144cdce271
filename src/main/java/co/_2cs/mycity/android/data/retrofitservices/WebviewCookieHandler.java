package co._2cs.mycity.android.data.retrofitservices;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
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
        // are whole cookie strings, so a cookie that comes back with a new value or expiry
        // replaces the stored entry of its name and path.
        Set<String> persistCookies = new HashSet<>(sharedPreferences.getStringSet(url.host(), new HashSet<String>()));
        for (Cookie cookie : cookies) {
            Iterator<String> stored = persistCookies.iterator();
            while (stored.hasNext()) {
                Cookie persisted = Cookie.parse(url, stored.next());
                if (persisted != null && persisted.name().equals(cookie.name()) && persisted.path().equals(cookie.path())) {
                    stored.remove();
                }
            }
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
        // and those are skipped, as are expired cookies.
        for (String persisted : persistedCookies) {
            Cookie cookie = Cookie.parse(url, persisted);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }

        return cookies;
    }
}
