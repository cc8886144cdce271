/*
 * Shows reports and report clusters as markers on a MapView and passes camera stops and marker
 * taps to the presenter, which decides what to add, remove or move. Markers are stored by UUID so
 * the presenter can address them later. Icons are cached by source icon id and by clamped cluster
 * size. A report marker first gets a bundled or default icon, and Glide then swaps in the icon
 * loaded from the URL. For overlapping reports, markers are shifted and red paths drawn, and the
 * restore step moves them back to the coordinates in their Report tags. googleMap stays null until
 * onMapReady, and every MapView lifecycle call is forwarded.
 */
package co._2cs.mycity.android.reportmappage;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.model.BaseMarker;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.model.ReportCluster;
import co._2cs.mycity.android.viewreportpage.ViewReportActivity;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.ReportMapFragmentBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.parceler.Parcels;

public class ReportMapFragment extends MyCityBaseView<ReportMapPresenter> implements ReportMapView, OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    static final int MINIMUM_MAP_ZOOM = 10;

    static final int DEFAULT_ZOOM = 17;
    
    /**
     * With a value of 501, every cluster of 501 or more reports shares one icon labelled "500+".
     */
    static final int MAXIMUM_CLUSTER_SIZE = 500 + 1;

    /**
     * View id used to look up the my-location button inside the MapView.
     */
    static final int CURRENT_LOCATION_BUTTON = 2;

    private ReportMapFragmentBinding binding;

    GoogleMap googleMap;

    /**
     * Keyed by report id; removeReport, moveOverlappingReport and the restore step look markers up
     * here.
     */
    Map<UUID, Marker> cachedReportMarkers;
    
    Map<UUID, Marker> cachedClusterMarkers;
    
    /**
     * Icons downloaded by Glide, keyed by report source icon id; they are used in preference to
     * the fallback icons.
     */
    Map<String, BitmapDescriptor> reportIcons;
    
    /**
     * Fallback icons per source icon id; an entry is dropped once the downloaded icon for that id
     * is cached.
     */
    Map<String, BitmapDescriptor> defaultReportIcons;
    
    /**
     * Keyed by the clamped cluster size, so one bitmap is drawn per distinct label.
     */
    SparseArray<BitmapDescriptor> clusterIcons;
    
    int markerWidth;
    
    int markerHeight;
    
    /**
     * Keyed by report id. Having an entry here is what marks a report as moved, which
     * isMovedOverlappingReport relies on.
     */
    Map<UUID, Polyline> overlappingReportMarkerPaths;
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = ReportMapFragmentBinding.inflate(inflater, container, false);

        cachedReportMarkers = new TreeMap<>();
        cachedClusterMarkers = new TreeMap<>();
        reportIcons = new HashMap<>();
        defaultReportIcons = new HashMap<>();
        clusterIcons = new SparseArray<>();
        overlappingReportMarkerPaths = new TreeMap<>();
        // getDimension gives pixels as a float, truncated here; the values become the Glide target
        // size for icons.
        markerWidth = (int) getResources().getDimension(R.dimen.report_map_marker_width);
        markerHeight = (int) getResources().getDimension(R.dimen.report_map_marker_height);

        binding.googleMap.onCreate(savedInstanceState);
        // The map arrives asynchronously in onMapReady, so anything needing googleMap before then
        // must check for null.
        binding.googleMap.getMapAsync(this);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.googleMap.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.googleMap.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.googleMap.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.googleMap.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.googleMap.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.googleMap.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // The MapView is torn down before the fragment's own onDestroy runs.
        binding.googleMap.onDestroy();
        super.onDestroy();
    }
    
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        googleMap.getUiSettings().setMapToolbarEnabled(false);

        this.googleMap.setOnCameraIdleListener(this);
        this.googleMap.setOnMarkerClickListener(this);

        // Zoom levels below 10 cannot be reached by the user or the camera.
        this.googleMap.setMinZoomPreference(MINIMUM_MAP_ZOOM);
    }

    @SuppressWarnings("MissingPermission")
    @Override
    public void initLocation(Location lastKnownLocation) {
        // A location that arrives before the map is ready is dropped: the my-location layer is not
        // enabled and the camera does not move.
        if (googleMap == null) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        View gmapButton = binding.googleMap.findViewById(CURRENT_LOCATION_BUTTON);
        if (gmapButton != null) {
            // The cast assumes the button's parent lays it out with RelativeLayout parameters.
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) gmapButton.getLayoutParams();
            // position on bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }
        // Jumps to the location at zoom 17 without animating.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastKnownLocation.getLatitude(),
            lastKnownLocation.getLongitude()), DEFAULT_ZOOM));
    }

    @Override
    public void onCameraIdle() {
        // The presenter receives the visible area as its north-east and south-west corners, plus
        // the current zoom.
        LatLngBounds latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        presenter.onCameraMoved(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude,
            latLngBounds.southwest.latitude, latLngBounds.southwest.longitude, googleMap.getCameraPosition().zoom);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // addMarkerToMap tags every marker with its Report or ReportCluster, so the cast holds for
        // markers added here.
        presenter.onMarkerSelected((BaseMarker) marker.getTag());
        // Returning true consumes the click, which stops the map's default camera move and info
        // window.
        return true;
    }

    @Override
    public void addReport(Report report, String iconImageUrl) {
        Marker marker;
        if (reportIcons.containsKey(report.getReportSourceIconID())) {
            marker = addMarkerToMap(report, reportIcons.get(report.getReportSourceIconID()));
        } else {
            // The marker is shown at once with the fallback icon, so it does not wait for the
            // download.
            final Marker finalMarker = addMarkerToMap(report,
                getAndCacheDefaultReportMarkerIcon(report.getReportSourceIconID()));

            // loads the bitmap and caches it for other markers of the same report source
            Glide.with(getContext()).asBitmap().load(iconImageUrl).apply(new RequestOptions().fitCenter())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                        boolean isFirstResource) {
                        // Returning false lets Glide handle the failure. The marker keeps its
                        // fallback icon, and the next report from this source starts a new load
                        // because nothing was cached.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                        DataSource dataSource, boolean isFirstResource) {
                        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(resource);

                        // Several loads for one source can be in flight; the first to finish fills
                        // the cache, and each still updates its own marker.
                        if (!reportIcons.containsKey(report.getReportSourceIconID())) {
                            reportIcons.put(report.getReportSourceIconID(), markerIcon);
                            defaultReportIcons.remove(report.getReportSourceIconID());
                        }

                        // Posting to the map view runs the icon change on the UI thread, whatever
                        // thread delivered the bitmap.
                        binding.googleMap.post(() -> finalMarker.setIcon(markerIcon));
                        return false;
                    }
                }).submit(markerWidth, markerHeight);
            marker = finalMarker;
        }

        cachedReportMarkers.put(report.getId(), marker);
    }

    private Marker addMarkerToMap(BaseMarker markerData, BitmapDescriptor icon) {
        MarkerOptions markerOptions = new MarkerOptions()
            .position(new LatLng(markerData.getLatitude(), markerData.getLongitude()))
            .icon(icon);

        Marker marker = googleMap.addMarker(markerOptions);
        // The tag is what onMarkerClick forwards and what the restore step reads the original
        // position from.
        marker.setTag(markerData);

        return marker;
    }

    private BitmapDescriptor getAndCacheDefaultReportMarkerIcon(String reportIconId) {
        // HashMap accepts a null key, so the default icon for a null id is also built only once.
        if (defaultReportIcons.containsKey(reportIconId)) {
            return defaultReportIcons.get(reportIconId);
        }

        BitmapDescriptor bitmapDescriptor;
        if (reportIconId == null) {
            bitmapDescriptor = BitmapDescriptorFactory.defaultMarker();
        } else {
            // Each known source id is compared with a string resource and mapped to a bundled
            // drawable. A null or unmatched id gets the standard default marker.
            if (reportIconId.equals(getString(R.string.report_source_drustveni))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.drustveni);
            } else if (reportIconId.equals(getString(R.string.report_source_gradenje))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.gradenje);
            } else if (reportIconId.equals(getString(R.string.report_source_male_komunalne))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.male_komunalne);
            } else if (reportIconId.equals(getString(R.string.report_source_prijekopi))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.prijekopi);
            } else if (reportIconId.equals(getString(R.string.report_source_promet))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.promet);
            } else if (reportIconId.equals(getString(R.string.report_source_redar_ostalo))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.redar_ostalo);
            } else if (reportIconId.equals(getString(R.string.report_source_redar_promet))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.redar_promet);
            } else if (reportIconId.equals(getString(R.string.report_source_redar_smece))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.redar_smece);
            } else if (reportIconId.equals(getString(R.string.report_source_redar_voda))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.redar_voda);
            } else if (reportIconId.equals(getString(R.string.report_source_redar_zeleno))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.redar_zeleno);
            } else if (reportIconId.equals(getString(R.string.report_source_smece))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.smece);
            } else if (reportIconId.equals(getString(R.string.report_source_sve_ostalo))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.sve_ostalo);
            } else if (reportIconId.equals(getString(R.string.report_source_voda))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.voda);
            } else if (reportIconId.equals(getString(R.string.report_source_zeleno))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.zeleno);
            } else {
                bitmapDescriptor = BitmapDescriptorFactory.defaultMarker();
            }
        }
        // The cached fallback is reused until addReport's Glide listener removes it for this id.
        defaultReportIcons.put(reportIconId, bitmapDescriptor);
        return bitmapDescriptor;
    }

    @Override
    public void removeReport(UUID id) {
        Marker marker = cachedReportMarkers.remove(id);
        if (marker != null) {
            marker.remove();

            // A report that was moved for overlap also loses its red path.
            Polyline polyline = overlappingReportMarkerPaths.remove(id);
            if (polyline != null) {
                polyline.remove();
            }
        }
    }

    @Override
    public void addReportCluster(ReportCluster reportCluster) {
        // Clamps the count, for example 37 stays 37 and gets the label "37", while 800 becomes 501
        // and gets the label "500+".
        int clusterSize = reportCluster.getNumOfReports() < MAXIMUM_CLUSTER_SIZE
            ? reportCluster.getNumOfReports()
            : MAXIMUM_CLUSTER_SIZE;
        // SparseArray.get returns null for a size that has no cached icon yet.
        BitmapDescriptor bitmapDescriptor = clusterIcons.get(clusterSize);

        if (bitmapDescriptor != null) {
            cachedClusterMarkers.put(reportCluster.getId(), addMarkerToMap(reportCluster, bitmapDescriptor));
        } else {
            bitmapDescriptor = getClusterBitmapDescriptor(clusterSize < MAXIMUM_CLUSTER_SIZE
                ? String.valueOf(clusterSize)
                : String.valueOf(MAXIMUM_CLUSTER_SIZE - 1) + "+");
            cachedClusterMarkers.put(reportCluster.getId(), addMarkerToMap(reportCluster, bitmapDescriptor));
            clusterIcons.put(clusterSize, bitmapDescriptor);
        }
    }

    private BitmapDescriptor getClusterBitmapDescriptor(String text) {
        Resources resources = getResources();

        // copy the decoded bitmap to allow drawing on it
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.cluster)
            .copy(Bitmap.Config.ARGB_8888, true);

        // Initialize
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        paint.setTextSize(resources.getDimensionPixelSize(R.dimen.cluster_text_size));
        // load the bitmap into a new canvas
        Canvas canvas = new Canvas(bitmap);

        // Put text on center of canvas
        canvas.drawText(text, canvas.getWidth() / 2 - (int) paint.measureText(text, 0, text.length()) / 2,
            (int) (canvas.getHeight() / 2 - ((paint.descent() + paint.ascent()) / 2)), paint);

        return BitmapDescriptorFactory.fromBitmap(new BitmapDrawable(resources, bitmap).getBitmap());
    }

    @Override
    public void removeReportCluster(UUID id) {
        Marker marker = cachedClusterMarkers.remove(id);
        if (marker != null) {
            marker.remove();
        }
    }

    @Override
    public void moveOverlappingReport(Report report, double latitude, double longitude) {
        Marker marker = cachedReportMarkers.get(report.getId());
        if (marker != null) {
            // Only the on-map position changes; the tagged Report keeps its original coordinates
            // for the restore step.
            marker.setPosition(new LatLng(latitude, longitude));
        }
    }

    @Override
    public void restoreMovedOverlappingReportsAndRemovePaths() {
        // Each path key is a moved report, so its marker is put back at the coordinates stored in
        // its Report tag.
        for (Map.Entry<UUID, Polyline> polylineEntry : overlappingReportMarkerPaths.entrySet()) {
            polylineEntry.getValue().remove();
            Marker marker = cachedReportMarkers.get(polylineEntry.getKey());
            if (marker != null) {
                Report movedReport = (Report) marker.getTag();
                marker.setPosition(new LatLng(movedReport.getLatitude(), movedReport.getLongitude()));
            }
        }
        // The map is cleared after the loop, not inside it, so iterating over entrySet is not
        // disturbed.
        overlappingReportMarkerPaths.clear();
    }

    @Override
    public boolean isMovedOverlappingReport(UUID id) {
        return overlappingReportMarkerPaths.containsKey(id);
    }

    @Override
    public void navigateToReportPage(Report report) {
        Intent intent = new Intent(getContext(), ViewReportActivity.class);
        // The Report is wrapped with Parceler under the extra key "report".
        intent.putExtra("report", Parcels.wrap(report));
        startActivity(intent);
    }

    @Override
    public void drawPath(UUID id, double originalLatitude, double originalLongitude, double destinationLatitude,
        double destinationLongitude) {
        // Draws a straight red line, 5 px wide, from the report's true position to where its
        // marker was moved.
        Polyline line = googleMap.addPolyline(
            new PolylineOptions().add(new LatLng(originalLatitude, originalLongitude),
                new LatLng(destinationLatitude, destinationLongitude)).width(5).color(Color.RED));
        overlappingReportMarkerPaths.put(id, line);
    }

    @Override
    public void zoomIn(double latitude, double longitude, int levels) {
        // The target zoom is floor(current + levels), so 12.4 with 2 levels gives 14. The camera
        // animates there, centred on the given point.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),
            (float) Math.floor(googleMap.getCameraPosition().zoom + levels)));
    }
}
