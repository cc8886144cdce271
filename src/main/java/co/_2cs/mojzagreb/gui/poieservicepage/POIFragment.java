/*
 * Map screen for the points of interest of one e-service. newInstance builds a POIPresenter with
 * the service id, a full icon URL (the e-services base URL, then the POI icon path, then the given
 * icon path), the title and the data source. The presenter pushes markers through setMapMarkers
 * and the icon URL through setIconUrl. The icon loads asynchronously, so markers placed before it
 * arrives get a default drawable and wait in markersWithDefaultIcon until the loaded bitmap
 * replaces it. Tapping a marker opens a dialog with its details, and an overlay button asks the
 * presenter to open a list page of the same points.
 */
package co._2cs.mojzagreb.gui.poieservicepage;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mappage.MapFragment;
import co._2cs.mojzagreb.gui.pois.POIsFragment;
import co._2cs.mojzagreb.gui.pois.POIsPresenter;
import co._2cs.mojzagreb.model.MapMarker;
import co._2cs.mojzagreb.model.MapMarkerProperty;
import co._2cs.mojzagreb.utils.MapMarkerUtils;
import co._2cs.mojzagreb.utils.ViewUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.MapFragmentBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class POIFragment extends MapFragment<POIPresenter> implements POIView, GoogleMap.OnMarkerClickListener {

    /**
     * Icon size in pixels that Glide decodes the bitmap to; set in setIconUrl just before the load
     * starts.
     */
    int markerWidth;
    int markerHeight;

    private MapFragmentBinding binding;

    /**
     * Null until the Glide load succeeds; while it is null, new markers get the default drawable
     * instead.
     */
    BitmapDescriptor markerIcon;
    /**
     * Markers created while markerIcon was still null; emptied once they have received the loaded
     * icon.
     */
    List<Marker> markersWithDefaultIcon = new ArrayList<>();
    /**
     * Format for property rows, read again each time a popup opens.
     */
    private String PROPERTY_FORMAT;
    private int MARKER_SIZE;

    public static POIFragment newInstance(Context context, UUID eServiceId, String pointIconUrl, String title) {
        String eServicesPath = context.getString(R.string.eservices_url);
        POIPresenter presenter = new POIPresenter(eServiceId, eServicesPath +
                context.getString(R.string.poi_icon_url) + pointIconUrl, title,
                Injection.provideMojZagrebDataSource(context.getApplicationContext(), eServicesPath), new AndroidLogger("POIPresenter"));
        POIFragment fragment = new POIFragment();
        fragment.bindPresenter(presenter);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // The parent MapFragment inflates the layout, and this binds to that existing view rather
        // than inflating a second one.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        binding = MapFragmentBinding.bind(rootView);

        MARKER_SIZE = getResources().getDimensionPixelSize(R.dimen.marker_size);

        // The navigation overlay is added on top of the map inside the map's frame layout.
        attachPOIsNavigationButton(inflater, binding.getRoot());
        return binding.getRoot();
    }

    private void attachPOIsNavigationButton(LayoutInflater inflater, ViewGroup rootView) {
        FrameLayout mapFrameLayout = rootView.findViewById(R.id.map_frame_layout);
        View poisLocationView = inflater.inflate(R.layout.pois_navigation_view, mapFrameLayout, false);
        mapFrameLayout.addView(poisLocationView);

        View poisIcon = poisLocationView.findViewById(R.id.pois_icon);
        poisIcon.setOnClickListener(view -> {
            // The presenter decides which points go to the list page; it falls back to an empty
            // list if none have loaded yet.
            presenter.onPOIsNavigationClicked();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setMapMarkers(@NonNull List<MapMarker> mapMarkers) {
        // Nothing is drawn before the map is ready.
        if (googleMap == null) {
            return;
        }
        // clear() removes every previous marker, so each call replaces the whole set rather than
        // adding to it.
        googleMap.clear();
        for (MapMarker mapMarker : mapMarkers) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .title(mapMarker.getName())
                    .snippet(mapMarker.getDescription())
                    .position(new LatLng(mapMarker.getLatitude(), mapMarker.getLongitude()));
            Marker marker;
            // The loaded icon is used directly once it exists; otherwise the marker is tracked so
            // the icon can be swapped in later.
            if (markerIcon != null) {
                markerOptions.icon(markerIcon);
                marker = googleMap.addMarker(markerOptions);
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
                marker = googleMap.addMarker(markerOptions);
                markersWithDefaultIcon.add(marker);
            }
            // The tag carries the data model, so showPopup can read the name, description and
            // properties back from a tapped marker.
            marker.setTag(mapMarker);
        }
    }

    @Override
    public void setIconUrl(String iconUrl) {
        // getDimension returns pixels as a float; the cast truncates them, and the results become
        // the size passed to submit below.
        markerWidth = (int) getResources().getDimension(R.dimen.report_map_marker_width);
        markerHeight = (int) getResources().getDimension(R.dimen.report_map_marker_height);

        // load marker icon and set it to all existing markers
        Glide.with(getContext())
                .asBitmap()
                .load(iconUrl)
                .apply(new RequestOptions().fitCenter())
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Markers added before the load finished get the loaded icon here, on the
                        // main thread. The list is then cleared, because later markers use
                        // markerIcon directly.
                        binding.mapFragment.post(() -> {
                            markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
                            for (Marker marker : markersWithDefaultIcon) {
                                marker.setIcon(markerIcon);
                            }
                            markersWithDefaultIcon.clear();
                        });
                        // Returning false leaves the result to Glide's normal handling of the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure markerIcon stays null, so the tracked markers keep the
                        // default drawable and new ones keep getting it.
                        return false;
                    }
                }).submit(markerWidth, markerHeight);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        this.googleMap.setOnMarkerClickListener(this);
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        showPopup(marker);
        // Returning true consumes the click, so the map does not also center on the marker or open
        // its built-in info window.
        return true;
    }

    @Override
    public void navigateToPOIsPage(List<MapMarker> pois, String title) {
        // The list page gets its own presenter built from the same points and title, and
        // replaceFragment swaps it in.
        POIsPresenter presenter = new POIsPresenter(pois, title);
        POIsFragment poisFragment = new POIsFragment();
        poisFragment.bindPresenter(presenter);
        replaceFragment(poisFragment);
    }

    private void showPopup(@NonNull Marker marker) {
        PROPERTY_FORMAT = getResources().getString(R.string.property_format);
        // The tag is set in setMapMarkers; a marker without a MapMarker tag opens no dialog.
        MapMarker mapMarker = (MapMarker) marker.getTag();
        if (mapMarker != null) {
            // Inflate the custom layout for the dialog
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View customView = inflater.inflate(R.layout.custom_info_window, null);

            // Find views in the custom layout and set their data
            TextView titleTextView = customView.findViewById(androidx.media.R.id.title);
            TextView descriptionTextView = customView.findViewById(R.id.snippet);

            titleTextView.setText(mapMarker.getName());
            descriptionTextView.setText(mapMarker.getDescription());

            Context context = customView.getContext();
            // add properties
            if (mapMarker.getProperties() != null) {
                LinearLayout detailItemView = customView.findViewById(R.id.poiDetailItemContainer);
                // Clears the container so that it holds only the rows built below.
                detailItemView.removeAllViews();
                for (MapMarkerProperty property : mapMarker.getProperties()) {
                    TextView textView = new TextView(context, null);
                    textView.setLayoutParams(new
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setTextColor(context.getResources().getColor(R.color.light_grey));
                    textView.setText(MapMarkerUtils.buildPropertyText(context, property.getKey(), property.getValue(), PROPERTY_FORMAT));
                    ViewUtils.makeClickableLinks(textView);
                    detailItemView.addView(textView);
                }
            }

            // Build the AlertDialog with the custom layout
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setView(customView)
                    .setPositiveButton("OK", null);
            // The OK button has no listener, so pressing it only dismisses the dialog.
            builder.create().show();
        }
    }

}
