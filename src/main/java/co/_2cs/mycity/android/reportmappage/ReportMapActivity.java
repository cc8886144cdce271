/*
 * Runs the report map screen and supplies its presenter with the device location. onCreate builds
 * a Play services client for the fused location provider, starts connecting it and prepares the
 * update request. Once the client connects, fine location permission is checked or requested.
 * After permission is granted, the presenter gets the last known location and is registered for
 * periodic updates. The presenter is built from the saved city URL, and the map fragment is placed
 * into the map frame.
 */
package co._2cs.mycity.android.reportmappage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mycity.android.MyCitySimpleMVPActivity;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.ReportMapActivityBinding;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class ReportMapActivity extends MyCitySimpleMVPActivity<ReportMapPresenter, ReportMapFragment>
    implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    
    static final String TAG = ReportMapActivity.class.getSimpleName();

    /**
     * Preferred interval between updates: 60000 ms, one minute.
     */
    static final long UPDATE_INTERVAL_MILLIS = 60000;
    /**
     * Updates may arrive as often as every 10000 ms (ten seconds) when locations are already being
     * produced, but no faster.
     */
    static final long FASTEST_UPDATE_INTERVAL_MILLIS = 10000;
    
    /**
     * Tags the permission request so onRequestPermissionsResult can tell its answer apart.
     */
    static final int ACCESS_LOCATION_PERMISSION_REQUEST = 1;
    
    private ReportMapActivityBinding binding;
    
    GoogleApiClient googleApiClient;
    
    LocationRequest locationRequest;

    @Override
    protected void setContentView() {
        binding = ReportMapActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.mapToolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        buildGoogleApiClient();
    }
    
    private void buildGoogleApiClient() {
        // Reuses a client that already exists and only builds one when none is set.
        if (googleApiClient == null) {
            // enableAutoManage ties connecting and disconnecting to this activity's lifecycle, and
            // it reports unresolved failures to onConnectionFailed.
            googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .enableAutoManage(this, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
        }

        googleApiClient.connect();
        
        // connect is asynchronous, so the request is ready before onConnected can use it.
        setupLocationRequest();
    }

    private void setupLocationRequest() {
        locationRequest = new LocationRequest();
        // Set the desired interval for active location updates, in milliseconds.
        locationRequest.setInterval(UPDATE_INTERVAL_MILLIS);

        // Explicitly set the fastest interval for location updates, in milliseconds.
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_MILLIS);

        // The priority of the request.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location calls need a connected client, so permission and updates wait until this
        // callback.
        requestPermissionsAndLocationUpdates();
    }

    private void requestPermissionsAndLocationUpdates() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        } else {
            // The answer arrives later in onRequestPermissionsResult under
            // ACCESS_LOCATION_PERMISSION_REQUEST.
            ActivityCompat.requestPermissions(this,
                new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, ACCESS_LOCATION_PERMISSION_REQUEST);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACCESS_LOCATION_PERMISSION_REQUEST:
                // An empty result array means the request was interrupted. A denial also ends
                // here, so no location is ever requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationUpdates();
                }
                break;
        }
    }

    @SuppressWarnings("MissingPermission")
    private void requestLocationUpdates() {
        // getLastLocation returns null when no fix is cached, and then only the periodic updates
        // reach the presenter.
        Location lastKnownLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (lastKnownLocation != null) {
            presenter.initLocation(lastKnownLocation);
        }
        // The presenter itself is the location listener, so each update goes straight to it.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, presenter);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.e(TAG, "Play services connection suspended, THIS SHOULD NEVER HAPPEN");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "Play services connection failed, THIS SHOULD NEVER HAPPEN,\nerrorCode: "
            + connectionResult.getErrorCode());
    }

    @Override
    protected ReportMapPresenter createPresenter() {
        MyCitySharedPreferences sharedPreferences = Injection.provideMyCitySharedPreferences(getApplicationContext());
        // The icon base URL is the city URL with the report_icon_suffix_url string appended.
        return new ReportMapPresenter(Injection.provideCityDataSource(sharedPreferences.getMyCityUrl(),
            getApplicationContext()), sharedPreferences.getMyCityUrl() + getString(R.string.report_icon_suffix_url),
            new AndroidLogger(ReportMapPresenter.class.getSimpleName()));
    }

    @Override
    protected int getViewId() {
        return R.id.map_frame;
    }

    @Override
    protected ReportMapFragment createView() {
        return new ReportMapFragment();
    }
}
