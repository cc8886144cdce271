/*
 * Runs the report-creation screen. It builds the presenter with its data sources and the photo URI
 * string from the launching intent, inflates the layout with a toolbar and up navigation, and
 * supplies the fragment and its container id to the base class. On creation it connects a Google
 * API client for location services. Once connected, it checks fine-location permission: if granted
 * it requests fused location updates delivered to the presenter, otherwise it asks the user and
 * requests updates when the permission comes back granted. Connection suspension and failure are
 * only logged.
 */
package co._2cs.mycity.android.createreportpage;

import android.Manifest;
import android.content.pm.PackageManager;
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
import co.pelmelio.base.mycity.android.databinding.CreateReportActivityBinding;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class CreateReportActivity extends MyCitySimpleMVPActivity<CreateReportPresenter, CreateReportFragment>
        implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    private CreateReportActivityBinding binding;
    static final String TAG = CreateReportActivity.class.getSimpleName();
    GoogleApiClient googleApiClient;
    LocationRequest locationRequest;
    static final long UPDATE_INTERVAL_MILLIS = 60000;
    /**
     * 60000 / 6 = 10000 ms, so updates are requested every 60 s but may arrive as often as every
     * 10 s when other clients get fixes.
     */
    static final long FASTEST_UPDATE_INTERVAL_MILLIS = UPDATE_INTERVAL_MILLIS / 6;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * recognise the reply to this request.
     */
    final static int ACCESS_LOCATION_PERMISSION_REQUEST = 1;
    /**
     * Intent extra read in createPresenter; its value is a URI string, not a file path.
     */
    public static final String KEY_PHOTO_PATH = "image_uri";

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        buildGoogleApiClient();
    }

    private void buildGoogleApiClient() {
        // The client is built once per activity instance, but connect() runs on every call.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                    .enableAutoManage(this, this)
                    .addConnectionCallbacks(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // connect() reports through onConnected on the main thread after onCreate returns, so the
        // location request set up next is ready before requestLocationUpdates reads it.
        googleApiClient.connect();
        setupLocationRequest();
    }

    private void setupLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL_MILLIS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_MILLIS);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        requestPermissionsAndLocationUpdates();
    }

    private void requestPermissionsAndLocationUpdates() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    ACCESS_LOCATION_PERMISSION_REQUEST);
        }
    }

    private void requestLocationUpdates() {
        // The presenter is passed as the location listener, so every fused location update goes
        // straight to it.
        LocationServices.FusedLocationApi.requestLocationUpdates(
                googleApiClient, locationRequest, presenter);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e(TAG, "Play services connection suspended, THIS SHOULD NEVER HAPPEN");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "Play services connection failed, THIS SHOULD NEVER HAPPEN,\n" +
                "errorCode: " + connectionResult.getErrorCode());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission is requested. If it is
        // denied or the reply is empty, no updates are requested and nothing else happens.
        if (requestCode == ACCESS_LOCATION_PERMISSION_REQUEST && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        }
    }

    @Override
    protected void setContentView() {
        binding = CreateReportActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar on the line above makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected CreateReportPresenter createPresenter() {
        MyCitySharedPreferences sharedPrefs = Injection.provideMyCitySharedPreferences(getApplicationContext());
        CreateReportPresenter presenter = new CreateReportPresenter(
                Injection.provideCityDataSource(sharedPrefs.getMyCityUrl(), getApplicationContext()),
                sharedPrefs,
                Injection.provideMyCityLocalDataSource(this),
                Injection.provideUserStateDataSource(getApplicationContext()),
                Injection.provideMapsDataSource(getApplicationContext()),
                new AndroidLogger("CreateReportPresenter")
        );

        // getStringExtra returns null if the intent has no such extra, and that null is handed to
        // the presenter unchanged.
        presenter.setImageUri(getIntent().getStringExtra(KEY_PHOTO_PATH));

        return presenter;
    }

    @Override
    protected int getViewId() {
        return R.id.report_frame;
    }

    @Override
    protected CreateReportFragment createView() {
        return new CreateReportFragment();
    }
}
