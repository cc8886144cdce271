/*
 * Base map page for a tab. It hosts a map view through view binding, forwards each lifecycle
 * callback to it, and asks for fine-location permission whenever its view is created. Once
 * permission is granted, a LocationServiceManager is built with this fragment as its listener, and
 * each fix passes through onLocationChanged to the presenter, which calls back initLocation for
 * the first fix and moveMapCoveringAllMarker for the first marker load. onResume resets the
 * presenter's first-update flag and refetches markers, so the next fix moves the camera again. Map
 * calls do nothing until onMapReady has stored the GoogleMap.
 */
package co._2cs.mojzagreb.gui.mappage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co._2cs.mojzagreb.model.MapMarker;
import co._2cs.mojzagreb.services.locationservice.GoogleAPIClientManager;
import co._2cs.mojzagreb.services.locationservice.LocationServiceManager;
import co._2cs.mojzagreb.services.locationservice.UpdateLocationActivity;
import co._2cs.mojzagreb.utils.AndroidUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.MapFragmentBinding;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public abstract class MapFragment<P extends MapPresenter> extends TabFragment<P> implements MapView, OnMapReadyCallback,
        GoogleAPIClientManager.LocationUpdateListener {

    /**
     * Request code matched again in onRequestPermissionsResult.
     */
    final static int ACCESS_LOCATION_PERMISSION_REQUEST = 1;
    /**
     * Id passed to findViewById on the map view to reach the current-location button that
     * initLocation moves.
     */
    final static int CURRENT_LOCATION_BUTTON = 2;
    /**
     * Zoom level used when centring on the first fix.
     */
    final static int DEFAULT_ZOOM = 15;
    private MapFragmentBinding binding;
    protected GoogleMap googleMap;
    /**
     * Padding in pixels between the map edge and the outermost markers when fitting them; read in
     * onCreateView.
     */
    private int gapMapBoundaryMarker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MapFragmentBinding.inflate(inflater, container, false);
    	gapMapBoundaryMarker = getResources().getDimensionPixelSize(R.dimen.gap_map_boundary_and_marker);

        Toolbar toolbar = binding.toolbar.getRoot();
        setupToolbar(toolbar);

        // The map view needs its lifecycle calls forwarded by hand, starting here with onCreate;
        // getMapAsync delivers the map to onMapReady later.
        binding.mapFragment.onCreate(savedInstanceState);
        binding.mapFragment.getMapAsync(this);

        // When the permission is already granted, location setup starts at once; otherwise it
        // waits for the permission result.
        requestLocationPermissions();

        return binding.getRoot();
    }

    private void requestLocationPermissions() {
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    ACCESS_LOCATION_PERMISSION_REQUEST);
        }
    }

    private void onLocationPermissionGranted() {
        // Requires the host activity to be an UpdateLocationActivity.
        UpdateLocationActivity activity = (UpdateLocationActivity) getActivity();
        LocationServiceManager manager = new LocationServiceManager(activity.getGoogleAPIClientManager(), this);
        // The manager observes this fragment's view lifecycle, so location updates follow it and
        // a recreated view gets a manager of its own, not one more.
        getViewLifecycleOwner().getLifecycle().addObserver(manager);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACCESS_LOCATION_PERMISSION_REQUEST: {
                // An empty result (as when the request is cancelled) and a denial both leave
                // location setup undone.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onLocationPermissionGranted();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapFragment.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the flag lets the next fix centre the camera again; markers are refetched on
        // every resume.
        presenter.firstLocationUpdate = true;
        presenter.initializeMapMarkers();
        binding.mapFragment.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapFragment.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapFragment.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapFragment.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapFragment.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapFragment.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Stored for later calls; until this runs, initLocation and moveMapCoveringAllMarker
        // return without doing anything.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.toolbarTitle.setText(title);
    }

    @Override
    public void initLocation(Location location) {
        if (googleMap == null) {
            return;
        }

        googleMap.setMyLocationEnabled(true);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) binding.mapFragment.findViewById(CURRENT_LOCATION_BUTTON).getLayoutParams();
        // move the current location button to the bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM));
    }
	
	@Override
    public void moveMapCoveringAllMarker(List<MapMarker> mapMarkers) {
    	if (googleMap == null) {
			return;
    	}

		// LatLngBounds.Builder.build rejects an empty set, and the presenter calls this only when
		// the result is not empty.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (MapMarker marker : mapMarkers) {
			builder.include(new LatLng(marker.getLatitude(), marker.getLongitude()));
	    }

		LatLngBounds bounds = builder.build();
		// The padding keeps the outermost markers off the map edge.
		CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, gapMapBoundaryMarker);
		googleMap.animateCamera(cu);
	}

    @Override
    public void onLocationChanged(Location location) {
        // The presenter decides whether this fix moves the camera.
        presenter.onLocationChanged(location);
    }

    @Override
    public String getLanguage() {
        // The presenter compares this on attach to decide whether to refetch markers.
        return AndroidUtils.getLocaleLanguage(getContext());
    }
}
