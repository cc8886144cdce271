/*
 * Location-aware report creation screen shown inside a tab. Once its view exists it starts the
 * MapView, sets up the toolbar and asks for fine location permission. After permission is granted,
 * a LocationServiceManager tied to the view lifecycle delivers device fixes to onLocationChanged,
 * and from there to the presenter. When the map is ready, the camera is centred on Zagreb, and
 * camera listeners report the resting camera target as a location the user picked, but only after
 * a move the code did not start. MapView lifecycle calls are forwarded by hand, and the id of a
 * created report is sent back to the target fragment.
 */
package co._2cs.mojzagreb.gui.irregularities.createreportpage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import co._2cs.mojzagreb.gui.irregularities.loginpage.MojZagrebLoginFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabView;
import co._2cs.mojzagreb.services.locationservice.GoogleAPIClientManager;
import co._2cs.mojzagreb.services.locationservice.LocationServiceManager;
import co._2cs.mojzagreb.services.locationservice.UpdateLocationActivity;
import co._2cs.mojzagreb.utils.AnalyticsUtils;
import co._2cs.mojzagreb.utils.TabUtils;
import co._2cs.mycity.android.createreportpage.CreateReportFragment;
import co.pelmelio.mojzagreb.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.util.UUID;

public class MojZagrebCreateReportFragment
        extends CreateReportFragment
        implements TabView, GoogleAPIClientManager.LocationUpdateListener, OnMapReadyCallback {

    /**
     * Starting camera target, applied in onMapReady before any device location is known.
     */
    static final LatLng CENTER_OF_ZAGREB = new LatLng(45.807606, 15.972295);
    /**
     * Id searched for inside the MapView to find the built-in my-location button so it can be
     * moved; if no such view is found, the button keeps its default place.
     */
    static final int MY_LOCATION_VIEW_ID = 2;

    static final int DEFAULT_ZOOM = 13;
    /**
     * Request code that onRequestPermissionsResult matches before treating a grant as the location
     * permission.
     */
    static final int ACCESS_LOCATION_PERMISSION_REQUEST = 1;

    ScrollView scrollView;
    AppCompatCheckBox anonymousCheckBox;

    /**
     * True while the latest camera move was started for any reason other than
     * REASON_DEVELOPER_ANIMATION; onCameraIdle reports a location only when this is set.
     */
    boolean isUserMovingCamera = false;
    boolean isUserMovingMapFirstTime = true;

    /**
     * Extra key under which navigateToViewReportPage passes the created report's UUID to the
     * target fragment.
     */
    public static final String CREATED_REPORT_ID_KEY = "created_report_id";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            AnalyticsUtils.log(getActivity(), this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs its lifecycle forwarded, and onCreate must come before getMapAsync; the
        // remaining calls follow in onResume, onPause, onDestroyView and onLowMemory.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);

        scrollView = binding.reportScrollview;
        anonymousCheckBox = binding.switchAnonymous;

        TabUtils.setupCustomToolbar(this, binding.toolbar);
        // Runs on every view creation. If permission is already held, this goes straight to
        // onLocationPermissionGranted; otherwise the answer arrives in onRequestPermissionsResult.
        requestLocationPermissions();
    }

    /**
     * Requires googleMap to be set, which onMapReady does just before calling this. Example: the
     * user drags the map, a move starts with a reason that is not a developer animation, the flag
     * is set, and when the camera settles its target is sent to the presenter as the selected
     * location.
     */
    private void setupMap(){
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if(!isUserMovingCamera){
                    return;
                }
                LatLng position = googleMap.getCameraPosition().target;
                Location location = getLocation(position);
                presenter.onUserSelectLocation(location);
            }
        });
        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // Moves started by code such as the moveCamera in onMapReady clear the flag, so
                // the idle event that follows is not reported as a user choice.
                if(reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION){
                    isUserMovingCamera = true;
                    if(isUserMovingMapFirstTime) {
                        isUserMovingMapFirstTime = false;
                    } else {
                       return;
                    }
                } else {
                    isUserMovingCamera = false;
                }
            }
        });
    }

    @Override
    public boolean onBackPressedConsumed() {
        return false;
    }

    private void requestLocationPermissions() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    ACCESS_LOCATION_PERMISSION_REQUEST);
        }
    }

    /**
     * Reached either directly or after the permission dialog. The host activity must be an
     * UpdateLocationActivity. The lifecycle observer ties location updates to this fragment's view
     * lifecycle, so a recreated view does not add one more.
     */
    private void onLocationPermissionGranted(){
        GoogleAPIClientManager googleAPIClientManager = ((UpdateLocationActivity)getActivity()).getGoogleAPIClientManager();
        LocationServiceManager locationServiceManager = new LocationServiceManager(googleAPIClientManager, this);
        getViewLifecycleOwner().getLifecycle().addObserver(locationServiceManager);

        // If the map is already ready, the button is enabled and moved now; if the map arrives
        // later, onMapReady enables only the my-location layer, without this repositioning.
        if(googleMap != null){
            showMyLocationButton();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (requestCode == ACCESS_LOCATION_PERMISSION_REQUEST
                && (grantResults.length > 0)
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // A denial, or any other request code, is ignored, so location can then come only
                // from the user moving the map.
                onLocationPermissionGranted();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The field must be set before setupMap, because the camera listeners read it.
        this.googleMap = googleMap;
        setupMap();
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(CENTER_OF_ZAGREB, DEFAULT_ZOOM));
        // setMyLocationEnabled throws SecurityException without the location permission, so it is
        // called only when the permission is held.
        if(ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed together with the fragment's view, which matches its onCreate
        // call in onViewCreated.
        binding.mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    /**
     * Moves the built-in my-location button from the top of the map to its bottom-right corner by
     * changing its RelativeLayout rules.
     */
    private void showMyLocationButton() {
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        View myLocation = binding.mapView.findViewById(MY_LOCATION_VIEW_ID);
        // If the id is not found or the parent is not a RelativeLayout, the button keeps its
        // default position and no error is raised.
        if (myLocation == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = myLocation.getLayoutParams();
        if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) layoutParams;
        // The top rule must be removed, or it would still pin the button to the top alongside the
        // new bottom rule.
        lps.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // Margins are left, top, right, bottom, so only the right and bottom edges get
        // margin_default pixels.
        lps.setMargins(
                0,
                0,
                getContext().getResources().getDimensionPixelSize(R.dimen.margin_default),
                getContext().getResources().getDimensionPixelSize(R.dimen.margin_default)
        );
    }

    @Override
    public void navigateToLoginPage() {
        MojZagrebLoginFragment fragment = MojZagrebLoginFragment.newInstance(getContext());
        getContainerFragment().replaceFragment(fragment);
    }

    @Override
    public void navigateToViewReportPage(UUID reportId) {
        // The result goes straight to the target fragment's onActivityResult with the target
        // request code; UUID is Serializable, so it is stored as a serializable extra. Then this
        // screen is popped from the container.
        Fragment target = getTargetFragment();
        Intent intent = new Intent();
        intent.putExtra(CREATED_REPORT_ID_KEY, reportId);
        target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        getContainerFragment().back();
    }

    @Override
    public void onTabVisibilityChanged(boolean visible) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Device fixes go to the presenter through onLocationChanged, while points picked on the
        // map go through onUserSelectLocation in setupMap.
        presenter.onLocationChanged(location);
    }

    @Override
    public TabContainerFragment getContainerFragment() {
        return (TabContainerFragment) getParentFragment();
    }

    @Override
    protected void showWarning(View view) {
        super.showWarning(view);
        view.setBackgroundResource(R.drawable.warning_background);
    }

    @Override
    protected void focusToInvalidView(View view) {
        super.focusToInvalidView(view);

        // The loop climbs from the invalid view until its parent is the scroll view's only child,
        // so getTop becomes an offset inside the scrolled content. Example: for a field inside a
        // row layout inside that child, the loop stops at the row and the view scrolls to the
        // row's top. The view must be a descendant of that child.
        View child = scrollView.getChildAt(0);
        while (!view.getParent().equals(child)) {
            view = (View) view.getParent();
        }
        scrollView.scrollTo(0, view.getTop());
    }

    @Override
    protected void applyReportTypeSelected(TextView reportTypeName) {
        super.applyReportTypeSelected(reportTypeName);
        int color = ContextCompat.getColor(getContext(), R.color.white);
        reportTypeName.setTextColor(color);
        // getCompoundDrawables returns four slots (left, top, right, bottom), and unset slots are
        // null. SRC_ATOP tints each icon white while keeping its shape.
        for (Drawable drawable : reportTypeName.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
