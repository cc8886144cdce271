/*
 * Reports and stores whether the user is logged in. getLogged is true when the boolean flag under
 * the caller's key in the mycity preferences file is set. Otherwise it is true when the WebView
 * cookie store holds an authorization cookie for the backend URL saved in
 * MyCitySharedPreferencesImpl.
 */
package co._2cs.mycity.android.data.localdatasource;

import android.content.Context;
import android.webkit.CookieManager;

import co._2cs.mycity.android.data.UserStateDataSource;

public class UserStateDataSourceImpl implements UserStateDataSource{
    Context context;
    final static String MYCITY_PREFERENCE_FILE="mycity";
    final static String ASPX_AUTHORIZED_COOKIE=".ASPXAUTH";
    final static String NIAS_AUTHORIZED_COOKIE="NIASAUTH";

    public static UserStateDataSourceImpl getInstance(Context context){
        return new UserStateDataSourceImpl(context);
    }

    private UserStateDataSourceImpl(Context context){
        this.context=context;
    }

    @Override
    public boolean getLogged(String key){
        // The flag is checked first and short-circuits the cookie lookup; after setLogged(key,
        // false) this still returns true while such a cookie exists.
        return context.getSharedPreferences(MYCITY_PREFERENCE_FILE, Context.MODE_PRIVATE).getBoolean(key,false) ||  isExistAuthorizationCookie();
    }

    private boolean isExistAuthorizationCookie(){
        MyCitySharedPreferencesImpl prefs =  MyCitySharedPreferencesImpl.getInstance(context);
        String cookies = CookieManager.getInstance().getCookie(prefs.getMyCityUrl());

        if (cookies == null){
            return false;
        }

        // Upper-casing the whole cookie header makes the substring match case-insensitive against
        // the upper-case constants.
        String cookieStrings = cookies.toUpperCase();
        return  cookieStrings.contains(ASPX_AUTHORIZED_COOKIE) || cookieStrings.contains(NIAS_AUTHORIZED_COOKIE);

    }

    @Override
    public void setLogged(String key, boolean value){
         context.getSharedPreferences(MYCITY_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .edit()
                 .putBoolean(key,value)
                 .apply();
    }

}
