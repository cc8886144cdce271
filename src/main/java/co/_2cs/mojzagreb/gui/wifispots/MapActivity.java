/*
 * Abstract base for map screens that connects a GoogleApiClient to the location services API and,
 * once connected, checks fine-location permission. If the permission is held, or is granted later
 * through the permission dialog, it passes the last known location and then periodic updates to
 * the presenter. The presenter must also implement LocationListener, since it is cast to one.
 * Subclasses supply the presenter, the fragment and the two title texts, and the fragment is
 * placed in the map frame.
 */
package co._2cs.mojzagreb.gui.wifispots;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co._2cs.mojzagreb.MojZagrebSimpleMVPActivity;
import co._2cs.mojzagreb.gui.mappage.MapFragment;
import co._2cs.mojzagreb.gui.mappage.MapPresenter;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.MapActivityBinding;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public abstract class MapActivity<P extends MapPresenter, V extends MapFragment> extends MojZagrebSimpleMVPActivity<P, V> implements
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    static final String TAG = "CreateReportActivity";

    /**
     * Preferred update interval of 60 s; 60 * 1000 = 60000 ms.
     */
    static final long UPDATE_INTERVAL_MILLIS = 60 * 1000;

    /**
     * Updates are never delivered faster than every 10 s (10000 ms), even when other apps request
     * locations more often.
     */
    static final long FASTEST_UPDATE_INTERVAL_MILLIS = 10 * 1000;

    /**
     * Request code that onRequestPermissionsResult matches to recognise this activity's own
     * permission dialog.
     */
    static final int ACCESS_LOCATION_PERMISSION_REQUEST = 1;

    GoogleApiClient googleApiClient;
    LocationRequest locationRequest;

    private MapActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildGoogleApiClient();

        setPageTitle(binding.mapActivityFirstTitle, binding.mapActivitySecondTitle);
    }

    private void buildGoogleApiClient() {

        // The client is built only once per instance; enableAutoManage ties its connection to this
        // activity's lifecycle and registers this activity as the connection-failure listener.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                    .enableAutoManage(MapActivity.this, MapActivity.this)
                    .addConnectionCallbacks(MapActivity.this)
                    .addApi(LocationServices.API)
                    .build();
        }
        googleApiClient.connect();

        // locationRequest has to exist before onConnected leads to requestLocationUpdates, which
        // passes it to the fused provider.
        setupLocationRequest();
    }

    private void setupLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL_MILLIS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_MILLIS);
        // Balanced power accuracy trades precision for battery use.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    protected void setContentView() {
        binding = MapActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar from the layout becomes the action bar, so getSupportActionBar() is non-null
        // on the next line.
        setSupportActionBar(binding.mapActivityToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the binding so the destroyed view hierarchy is not held.
        binding = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked because exactly one permission is requested; on denial
        // or an empty result no updates are requested.
        if (requestCode == ACCESS_LOCATION_PERMISSION_REQUEST
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Entry point of the location flow, reached only after connect() succeeds.
        requestPermissionsAndLocationUpdates();
    }

    private void requestPermissionsAndLocationUpdates() {
        int fineLocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(MapActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_LOCATION_PERMISSION_REQUEST);
        }
    }

    private void requestLocationUpdates() {
        // May be null when no location is cached; the presenter then gets its first position only
        // from the periodic updates.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (lastLocation != null) {
            presenter.initLocation(lastLocation);
        }
        // Throws ClassCastException if the subclass's presenter does not implement
        // LocationListener.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, (LocationListener) presenter);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logs, with no reconnect attempt.
        Log.e(TAG, "Play services connection suspended, THIS SHOULD NEVER HAPPEN");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs the error code; nothing is shown to the user and no resolution is attempted.
        Log.e(TAG, "Play services connection failed, THIS SHOULD NEVER HAPPEN,\nerrorCode: " + connectionResult.getErrorCode());
    }

    protected abstract void setPageTitle(TextView mapActivityFirstTitle, TextView mapActivitySecondTitle);

    @Override
    protected int getViewId() {
        // Id of the container that the fragment from createView is placed into.
        return R.id.map_activity_frame;
    }
}
