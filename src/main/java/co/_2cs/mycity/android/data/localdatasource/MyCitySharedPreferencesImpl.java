/*
 * Keeps three string settings in the private shared preferences file named mycity: the backend
 * URL, the selected city and the base URL for resolving images. Each getter reads the file and
 * returns an empty string for a key that was never written. Each setter writes through apply, so
 * later reads in this process see the value at once while the disk write runs in the background.
 * getInstance builds a new object on every call, but every instance reads and writes the same
 * file.
 */
package co._2cs.mycity.android.data.localdatasource;

import android.content.Context;
import android.content.SharedPreferences;

import co._2cs.mycity.android.data.MyCitySharedPreferences;

public class MyCitySharedPreferencesImpl implements MyCitySharedPreferences{
    /**
     * UserStateDataSourceImpl writes its boolean login flags into this same file.
     */
    final static String MYCITY_PREFERENCE_FILE="mycity";
    final static String MYCITY_CITY_KEY="city";
    final static String MYCITY_URL_KEY="mycity_url";
    final static String RESOLVE_IMAGE_BASE_URL="resolve_image_base_url";

    Context context;

    public static MyCitySharedPreferencesImpl getInstance(Context context){
        return new MyCitySharedPreferencesImpl(context);
    }

    private MyCitySharedPreferencesImpl(Context context){
        this.context = context;
    }
    @Override
    public String getMyCityUrl(){
        SharedPreferences prefs = context.getSharedPreferences(MYCITY_PREFERENCE_FILE,Context.MODE_PRIVATE);
        return prefs.getString(MYCITY_URL_KEY,"");
    }

    @Override
    public void setMyCityUrl( String url){
        context.getSharedPreferences(MYCITY_PREFERENCE_FILE,Context.MODE_PRIVATE)
                .edit()
                .putString(MYCITY_URL_KEY,url)
                .apply();
    }

    @Override
    public String getCity(){
        final SharedPreferences prefs = context.getSharedPreferences(MYCITY_PREFERENCE_FILE,Context.MODE_PRIVATE);

        return prefs.getString(MYCITY_CITY_KEY,"");

    }
    @Override
    public void SetCity(String city){
        context.getSharedPreferences(MYCITY_PREFERENCE_FILE,Context.MODE_PRIVATE)
                .edit()
                .putString(MYCITY_CITY_KEY,city)
                .apply();
    }

    @Override
    public void setResolveImageBaseUrl(String url) {
        context.getSharedPreferences(MYCITY_PREFERENCE_FILE,Context.MODE_PRIVATE)
                .edit()
                .putString(RESOLVE_IMAGE_BASE_URL,url)
                .apply();
    }

    @Override
    public String getResolveImageBaseUrl(){
        final SharedPreferences prefs = context.getSharedPreferences(MYCITY_PREFERENCE_FILE,Context.MODE_PRIVATE);

        return prefs.getString(RESOLVE_IMAGE_BASE_URL,"");

    }
}
