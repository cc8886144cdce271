/*
 * Ties one listener's subscription to a lifecycle: on resume it is registered with the shared
 * location manager, and on pause it is removed, so updates stop while paused unless other
 * listeners remain. The annotated methods fire only once this object is added as an observer to a
 * Lifecycle.
 */
package co._2cs.mojzagreb.services.locationservice;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class LocationServiceManager implements LifecycleObserver {
    GoogleAPIClientManager.LocationUpdateListener locationUpdateListener;
    GoogleAPIClientManager googleAPIClientManager;

    public LocationServiceManager(
            GoogleAPIClientManager googleAPIClientManager,
            GoogleAPIClientManager.LocationUpdateListener locationUpdateListener
    ) {
        this.googleAPIClientManager = googleAPIClientManager;
        this.locationUpdateListener = locationUpdateListener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        this.googleAPIClientManager.addLocationUpdateListener(this.locationUpdateListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        this.googleAPIClientManager.removeLocationUpdateListener(this.locationUpdateListener);
    }
}
