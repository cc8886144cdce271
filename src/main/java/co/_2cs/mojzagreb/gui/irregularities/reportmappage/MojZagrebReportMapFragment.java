/*
 * Adapts the shared report map to a tab container with a fixed Zagreb starting view. On first
 * inflation it sets up the toolbar and checks fine-location permission. Once permission is
 * granted, either at once or through onRequestPermissionsResult, it adds a LocationServiceManager
 * as a lifecycle observer, built from the host activity's GoogleAPIClientManager. Location updates
 * then reach onLocationChanged, which passes them to the presenter. Tapping a report swaps a
 * view-report fragment into the parent container.
 */
package co._2cs.mojzagreb.gui.irregularities.reportmappage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import co._2cs.mojzagreb.gui.irregularities.viewreportpage.MojZagrebViewReportFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabView;
import co._2cs.mojzagreb.services.locationservice.GoogleAPIClientManager;
import co._2cs.mojzagreb.services.locationservice.LocationServiceManager;
import co._2cs.mojzagreb.services.locationservice.UpdateLocationActivity;
import co._2cs.mojzagreb.utils.AnalyticsUtils;
import co._2cs.mojzagreb.utils.TabUtils;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.reportmappage.ReportMapFragment;
import co.pelmelio.mojzagreb.R;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public class MojZagrebReportMapFragment extends ReportMapFragment
    implements GoogleAPIClientManager.LocationUpdateListener, TabView {

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this fragment's location
     * request.
     */
    static final int ACCESS_LOCATION_PERMISSION_REQUEST = 1;
    /**
     * Zoom level used together with CENTER_OF_ZAGREB each time onMapReady runs.
     */
    static final int DEFAULT_ZOOM = 13;
    /**
     * Fixed camera target; the map starts here whatever the user's location is.
     */
    static final LatLng CENTER_OF_ZAGREB = new LatLng(45.807606, 15.972295);

    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null)
            return;

        AnalyticsUtils.log(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView != null) {
            return contentView;
        }

        contentView = super.onCreateView(inflater, container, savedInstanceState);

        final Toolbar toolbar = contentView.findViewById(R.id.toolbar);
        TabUtils.setupCustomToolbar(this, toolbar);

        // Reached only on first inflation, because a cached view returns earlier, so this path
        // starts the permission check once per fragment instance.
        requestLocationPermissions();

        return contentView;
    }

    private void requestLocationPermissions() {
        // If permission is already held, location observation starts immediately. Otherwise the
        // system dialog is shown and its answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    ACCESS_LOCATION_PERMISSION_REQUEST
            );
        }
    }

    private void onLocationPermissionGranted() {
        // The host activity must implement UpdateLocationActivity, or the cast throws. This
        // fragment is passed in as the LocationUpdateListener.
        LocationServiceManager lifecycleLocationManager = new LocationServiceManager(
                ((UpdateLocationActivity) getActivity()).getGoogleAPIClientManager(), this);

        // Adding the manager as an observer makes it receive this fragment's lifecycle events.
        getLifecycle().addObserver(lifecycleLocationManager);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ACCESS_LOCATION_PERMISSION_REQUEST) {
            // An empty result array counts as not granted, as does a denial; in both cases no
            // location observer is added.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocationPermissionGranted();
            }
        }
    }

    @Override
    public void navigateToReportPage(Report report) {
        // The view-report fragment is given the full Report rather than only its id.
        MojZagrebViewReportFragment viewReportFragment = MojZagrebViewReportFragment.newInstance(getContext(), report);
        getContainerFragment().replaceFragment(viewReportFragment);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The superclass map setup runs first; only then does the camera animate to the city
        // centre at the default zoom.
        super.onMapReady(map);

        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(CENTER_OF_ZAGREB, DEFAULT_ZOOM);
        map.animateCamera(update);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Forwards each update to the presenter field inherited from ReportMapFragment.
        this.presenter.onLocationChanged(location);
    }

    @Override
    public TabContainerFragment getContainerFragment() {
        return (TabContainerFragment) getParentFragment();
    }

    @Override
    public boolean onBackPressedConsumed() {
        return false;
    }

    @Override
    public void onTabVisibilityChanged(boolean visible) {

    }


}
