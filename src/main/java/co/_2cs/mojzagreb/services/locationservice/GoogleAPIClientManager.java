/*
 * Wraps the fused location provider and fans out location fixes to a shared list of listeners.
 * Adding the first listener starts periodic updates on the calling thread's looper, and removing
 * the last one stops them. Each newly added listener also gets the cached last location once. The
 * class is itself the LocationCallback handed to the provider, so onLocationResult forwards the
 * newest fix to every listener in the list.
 */
package co._2cs.mojzagreb.services.locationservice;

import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class GoogleAPIClientManager extends LocationCallback {
    public interface LocationUpdateListener {
        void onLocationChanged(Location location);
    }

    /**
     * Updates are requested about once a minute, but under standard LocationRequest rules they may
     * arrive as often as every 10 s when other requests produce fixes.
     */
    static final long UPDATE_INTERVAL_MILLIS = 60000;
    static final long FASTEST_UPDATE_INTERVAL_MILLIS = 10000; // 10s

    FusedLocationProviderClient locationProviderClient;
    LocationRequest locationRequest;

    /**
     * Shared by add, remove and notify, and its size decides when updates start and stop.
     * Duplicates are kept, so a listener added twice is notified twice.
     */
    List<LocationUpdateListener> locationUpdateListeners = new ArrayList<>();

    public GoogleAPIClientManager(FragmentActivity activity) {
        locationProviderClient = LocationServices.getFusedLocationProviderClient(activity.getApplicationContext());

        this.setupLocationRequest();
    }

    private void setupLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL_MILLIS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_MILLIS);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    public void addLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        this.locationUpdateListeners.add(locationUpdateListener);

        // Only the new listener gets the cached last location right away, without waiting for the
        // first periodic update; a null cached location, or a failed task, is skipped.
        locationProviderClient.getLastLocation()
                .addOnCompleteListener(task -> {
                    Location lastLocation = task.isSuccessful() ? task.getResult() : null;
                    if (lastLocation == null) {
                        return;
                    }

                    locationUpdateListener.onLocationChanged(lastLocation);

                });

        // Only the change from zero to one listener starts updates, and callbacks then run on the
        // looper of the thread making that first call.
        if (this.locationUpdateListeners.size() == 1) {
            locationProviderClient.requestLocationUpdates(this.locationRequest, this, Looper.myLooper());
        }


    }

    public void removeLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        this.locationUpdateListeners.remove(locationUpdateListener);

        // remove drops one occurrence, so a listener added twice must be removed twice before
        // updates stop.
        if (this.locationUpdateListeners.size() == 0) {
            locationProviderClient.removeLocationUpdates(this);
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // Only the newest fix in the batch is forwarded; a result without one is ignored.
        Location lastLocation = locationResult.getLastLocation();
        if (lastLocation == null) {
            return;
        }

        this.notifyLocationUpdated(lastLocation);
    }

    private void notifyLocationUpdated(Location location) {
        // The live list is iterated, so listeners must not add or remove listeners from inside
        // onLocationChanged.
        for (LocationUpdateListener locationUpdateListener : this.locationUpdateListeners) {
            locationUpdateListener.onLocationChanged(location);
        }
    }
}
