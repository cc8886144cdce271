/*
 * Static factory that gives callers the data-layer and handler objects behind their interfaces.
 * Resources, preferences, the Retrofit data source and the MojZG info handler come from their
 * classes' getInstance methods. Internal storage and the topics handler are constructed anew on
 * each call.
 */
package co._2cs.mojzagreb.data;

import android.content.Context;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.localdatasource.MojZagrebInternalStorageImpl;
import co._2cs.mojzagreb.data.localdatasource.MojZagrebSharedPreferencesImpl;
import co._2cs.mojzagreb.data.retrofitservices.RetrofitMojZagrebDataSource;
import co._2cs.mojzagreb.handlers.MojZGInfoHandler;
import co._2cs.mojzagreb.handlers.TopicsHandler;
import co._2cs.mojzagreb.services.NotificationService;

public class Injection {
    public static ResourcesProvider provideResourcesProvider(Context context) {
        return ResourcesProviderImpl.getInstance(context);
    }

    public static MojZagrebSharedPreferences provideMojZagrebSharedPreferences(Context context) {
        return MojZagrebSharedPreferencesImpl.getInstance(context);
    }

    public static MojZagrebDataSource provideMojZagrebDataSource(Context context, String url) {
        // The base url is handed to RetrofitMojZagrebDataSource.getInstance along with the
        // context.
        return RetrofitMojZagrebDataSource.getInstance(context, url);
    }

    public static MojZagrebInternalStorage provideMojZagrebInternalStorage(Context context) {
        // A new storage object on each call, so two callers never share the same instance.
        return new MojZagrebInternalStorageImpl(context);
    }

    public static MojZGInfoHandler provideMojZGInfoHandler(MojZagrebInternalStorage mojZagrebInternalStorage, MojZagrebSharedPreferences mojZagrebSharedPreferences, Presenter.Logger mLogger) {
        return MojZGInfoHandler.getInstance(mojZagrebInternalStorage, mojZagrebSharedPreferences, mLogger);
    }

    /**
     * Returns a TopicsHandler built directly from the five given collaborators, not a shared
     * instance.
     */
    public static TopicsHandler provideChangeTopicLanguageHandler(
            NotificationService notificationService,
            ResourcesProvider resourcesProvider,
            MojZagrebInternalStorage mojZagrebInternalStorage,
            MojZagrebSharedPreferences mojZagrebSharedPreferences,
            Presenter.Logger logger) {
        return new TopicsHandler(
                notificationService,
                resourcesProvider,
                mojZagrebInternalStorage,
                mojZagrebSharedPreferences,
                logger);
    }
}
