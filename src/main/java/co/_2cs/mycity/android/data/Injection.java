/*
 * Static factories that hand out the data sources the presenters use, each built from an Android
 * Context and, for the backend ones, a base URL. provideCityDataSource and
 * provideMyCityRegisterDataSource both return RetrofitMyCityDataSource.getInstance, so one class
 * implements both interfaces. The local report-type source is created fresh on each call, while
 * the others come from getInstance.
 */
package co._2cs.mycity.android.data;

import android.content.Context;

import co._2cs.mycity.android.data.localdatasource.MyCityLocalDataSourceImpl;
import co._2cs.mycity.android.data.localdatasource.MyCitySharedPreferencesImpl;
import co._2cs.mycity.android.data.localdatasource.UserStateDataSourceImpl;
import co._2cs.mycity.android.data.retrofitservices.MapsDataSourceImpl;
import co._2cs.mycity.android.data.retrofitservices.RetrofitMyCityDataSource;

public class Injection {
    public static MyCityDataSource provideCityDataSource(String url, Context context) {
        return RetrofitMyCityDataSource.getInstance(url, context);
    }

    public static MyCitySharedPreferences provideMyCitySharedPreferences(Context context) {
        return MyCitySharedPreferencesImpl.getInstance(context);
    }

    public static MyCityRegisterDataSource provideMyCityRegisterDataSource(String url, Context context) {
        return RetrofitMyCityDataSource.getInstance(url, context);
    }

    public static MyCityLocalDataSource provideMyCityLocalDataSource(Context context) {
        return new MyCityLocalDataSourceImpl(context);
    }

    public static UserStateDataSource provideUserStateDataSource(Context context) {
        return UserStateDataSourceImpl.getInstance(context);
    }

    public static MapsDataSource provideMapsDataSource(Context context) {
        return MapsDataSourceImpl.getInstance(context);
    }
}
