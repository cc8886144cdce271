/*
 * Keeps a map's markers in step with the backend for the visible area and handles taps on them.
 * Each camera move (onCameraMoved) cancels any pending marker request and asks the data source for
 * markers in the new bounds. The success callback adds new reports and clusters to two UUID-keyed
 * caches and to the view, and drops those no longer returned. Taps go through onMarkerSelected: a
 * cluster zooms the view in, while a report either opens its page or, when other cached reports
 * lie close by, fans them out around it with paths. The last camera bounds, kept in
 * mapCameraPosition, size both the overlap test and the fan-out.
 */
package co._2cs.mycity.android.reportmappage;

import android.location.Location;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.model.BaseMarker;
import co._2cs.mycity.android.model.MarkerDTO;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.model.ReportCluster;

import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

public class ReportMapPresenter extends BaseCallPresentingPresenter<ReportMapView> implements LocationListener {

    /**
     * Holds the last visible bounds and zoom from onCameraMoved. All fields start at zero, so the
     * first move with a positive zoom never triggers the zoom-out restore.
     */
    static class MapCameraPosition {
        double northEastLatitude;
        double northEastLongitude;
        double southWestLatitude;
        double southWestLongitude;
        float zoom;
    }

    /**
     * Divisor of the visible span: both the overlap distance and the fan-out offset are one
     * fifteenth of the screen's extent.
     */
    static final int UNITS_PER_MAP_SCREEN = 15;
    /**
     * At this zoom or above, getMarkers is asked with MAP_INDIVIDUAL_REPORT_ZOOM instead of the
     * zoom level. Below it the zoom is truncated, so 12.7 is sent as 12.
     */
    static final int MINIMUM_MAP_ZOOM_USING_INDIVIDUAL_REPORT = 17;
    static final int MAP_INDIVIDUAL_REPORT_ZOOM = -1;
    static final int ZOOM_IN_UNIT = 2;
    static final int GET_MARKERS_MAX_RETRIES = 6;

    Presenter.Logger log;
    MyCityDataSource myCityDataSource;
    BackendCall reportsBackendCall;
    /**
     * True until the first location callback; initLocation forwards a location to the view only
     * while it is set.
     */
    boolean firstLocationUpdate;
    /**
     * Reports currently shown, by id. It is a TreeMap, so iteration, and with it the fan-out
     * order, follows UUID order.
     */
    Map<UUID, Report> cachedReports;
    Map<UUID, ReportCluster> cachedReportClusters;
    MapCameraPosition mapCameraPosition;
    String myCityUrl;

    public ReportMapPresenter(MyCityDataSource myCityDataSource, String myCityUrl, Presenter.Logger log) {
        this.myCityDataSource = myCityDataSource;
        this.myCityUrl = myCityUrl;

        this.log = log;

        this.firstLocationUpdate = true;
        this.cachedReports = new TreeMap<>();
        this.cachedReportClusters = new TreeMap<>();
        this.mapCameraPosition = new MapCameraPosition();
    }

    @Override
    public void onLocationChanged(Location location) {
        initLocation(location);
        // Cleared after the first fix even when no view was attached, so later fixes are never
        // forwarded.
        firstLocationUpdate = false;
    }

    public void initLocation(Location location) {
        if(firstLocationUpdate && view != null) {
            view.initLocation(location);
        }
    }

    public void onCameraMoved(double northEastLatitude,
                              double northEastLongitude,
                              double southWestLatitude,
                              double southWestLongitude,
                              float zoom) {
        mapCameraPosition.northEastLatitude = northEastLatitude;
        mapCameraPosition.northEastLongitude = northEastLongitude;
        mapCameraPosition.southWestLatitude = southWestLatitude;
        mapCameraPosition.southWestLongitude = southWestLongitude;
        // A smaller zoom than the last one means the map zoomed out, so fanned-out reports are put
        // back before the new markers arrive.
        if (mapCameraPosition.zoom > zoom)
            view.restoreMovedOverlappingReportsAndRemovePaths();
        mapCameraPosition.zoom = zoom;

        // Only the newest bounds matter, so a request still running for older bounds is cancelled.
        if (reportsBackendCall != null) {
            reportsBackendCall.cancel();
        }

        int mapZoom = MAP_INDIVIDUAL_REPORT_ZOOM;
        if (zoom < MINIMUM_MAP_ZOOM_USING_INDIVIDUAL_REPORT) {
            mapZoom = (int) zoom;
        }

        reportsBackendCall = myCityDataSource.getMarkers(
                northEastLatitude, northEastLongitude,
                southWestLatitude, southWestLongitude, mapZoom,
                new RetryingBackendCallback<List<MarkerDTO>>(){
                    @Override
                    public void onSuccess(List<MarkerDTO> markersDTO) {
                        // Clearing the handle means finish and the next camera move have no
                        // finished call to cancel.
                        reportsBackendCall = null;
                        if (view == null) {
                            return;
                        }

                        Set<UUID> currentReportIds = new TreeSet<>();
                        Set<UUID> currentReportClusterIds = new TreeSet<>();

                        for (MarkerDTO markerDTO: markersDTO) {
                            // More than one report makes a cluster. Any other marker is a single
                            // report, and one without an id is skipped.
                            if(markerDTO.getNumOfReports() > 1) {
                                currentReportClusterIds.add(markerDTO.getID());
                                // Markers already cached keep their existing view entry; only new
                                // ids are drawn.
                                addMarkerIfNotCached(new ReportCluster(markerDTO), cachedReportClusters);
                            } else if (markerDTO.getID() != null) {
                                currentReportIds.add(markerDTO.getID());
                                addMarkerIfNotCached(new Report(markerDTO), cachedReports);
                            }
                        }

                        // Any cached id missing from this response has left the area and is
                        // removed from the cache and the map, for reports and clusters separately.
                        removeOldMarkersFromCache(cachedReports, currentReportIds, true);
                        removeOldMarkersFromCache(cachedReportClusters, currentReportClusterIds, false);
                    }

                    @Override
                    public void onRetry(Throwable t, int retry, int maxRetries) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        log.e("getMarkers error: Code = " + code + ", Message = " + message);
                        reportsBackendCall = null;
                        // The failure message is shown only while a view is attached and not
                        // invisible.
                        if (view != null && viewState != Presenter.ViewState.INVISIBLE)
                            view.showBackendCallFailureMessage();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        log.e("getMarkers failed", t);
                        reportsBackendCall = null;
                        if (view != null && viewState != Presenter.ViewState.INVISIBLE)
                            view.showBackendCallFailureMessage();
                    }
                },
                GET_MARKERS_MAX_RETRIES
        );
    }

    /**
     * Puts the marker in the given cache and draws it, unless its id is already present. The raw
     * Map lets one method serve both caches, and the marker's class chooses the view call. A
     * report's icon URL is the city URL followed by its source icon id.
     */
    private void addMarkerIfNotCached(BaseMarker marker, Map markers) {
        if (markers.containsKey(marker.getId())) {
            return;
        }

        markers.put(marker.getId(), marker);
        if (marker instanceof Report) {
            Report report = (Report) marker;
            view.addReport(report, myCityUrl + report.getReportSourceIconID());
        }
        else {
            view.addReportCluster((ReportCluster) marker);
        }
    }

    /**
     * Walks the cache through its key iterator so entries can be removed during iteration. Each
     * removed id is also removed from the view, as a report if isReports is true and otherwise as
     * a cluster.
     */
    void removeOldMarkersFromCache(Map<UUID, ? extends BaseMarker> markersCache,
                                   Set<UUID> currentMarkersIds,
                                   boolean isReports) {
        Iterator<UUID> iterator = markersCache.keySet().iterator();
        while (iterator.hasNext()) {
            UUID id = iterator.next();
            if (!currentMarkersIds.contains(id)) {
                iterator.remove();
                if (isReports)
                    view.removeReport(id);
                else
                    view.removeReportCluster(id);
            }
        }
    }


    @Override
    public void finish() {
        if(reportsBackendCall != null)
            reportsBackendCall.cancel();
    }

    /**
     * Decides the marker's kind by which cache holds its id, then casts. A marker in neither cache
     * is ignored.
     */
    public void onMarkerSelected(BaseMarker marker) {
        if (cachedReports.containsKey(marker.getId())) {
            onReportSelected((Report) marker);
        } else if (cachedReportClusters.containsKey(marker.getId())) {
            onReportClusterSelected((ReportCluster) marker);
        }
    }

    private void onReportSelected(Report report) {
        // A report that is already fanned out no longer overlaps, so tapping it opens its page.
        if (view.isMovedOverlappingReport(report.getId())) {
            view.navigateToReportPage(report);
            return;
        }

        // The list normally includes the tapped report itself, since its own distance of zero is
        // under the range, so a size of one means nothing else overlaps.
        List<Report> overlappingReports = getOverlappingReports(report);
        if (overlappingReports.size() <= 1) {
            view.navigateToReportPage(report);
            return;
        }

        view.restoreMovedOverlappingReportsAndRemovePaths(); // In case of pressing another overlapping report.
        // Spreads the overlapping reports evenly on an ellipse around the tapped one, with radii
        // of one fifteenth of the visible latitude and longitude spans. With four reports and a
        // latitude span of 0.03, alphaDiff is π/2 and the first report moves 0.002 north (cos 0 =
        // 1, sin 0 = 0). The next moves east, then south, then west, and the tapped report is
        // moved too.
        double distanceLongitudediff = Math.abs(mapCameraPosition.northEastLongitude - mapCameraPosition.southWestLongitude) / UNITS_PER_MAP_SCREEN;
        double distanceLatitudediff = Math.abs(mapCameraPosition.northEastLatitude - mapCameraPosition.southWestLatitude) / UNITS_PER_MAP_SCREEN;
        double alphaDiff = 2*Math.PI / overlappingReports.size();
        for(int i = 0; i < overlappingReports.size(); i++) {
            double alpha = alphaDiff * i;
            double newLatitude = distanceLatitudediff *  Math.cos(alpha) + report.getLatitude();
            double newLongitude = distanceLongitudediff * Math.sin(alpha) + report.getLongitude();
            Report movedReport = overlappingReports.get(i);
            view.moveOverlappingReport(movedReport, newLatitude, newLongitude);
            view.drawPath(movedReport.getId(), report.getLatitude(), report.getLongitude(), newLatitude, newLongitude);
        }
    }

    private List<Report> getOverlappingReports(Report report) {
        // The overlap threshold is one fifteenth of the visible diagonal in metres from
        // Location.distanceBetween. A 3000 m diagonal gives 200 m, and each cached report strictly
        // closer than that to the tapped one is returned.
        float[] mapDiffDistance = new float[1];
        Location.distanceBetween(mapCameraPosition.northEastLatitude, mapCameraPosition.northEastLongitude,
                mapCameraPosition.southWestLatitude, mapCameraPosition.southWestLongitude,
                mapDiffDistance);
        float differenceRange = mapDiffDistance[0] / UNITS_PER_MAP_SCREEN;

        List<Report> overlappingReports = new ArrayList<>();
        for (Map.Entry<UUID, Report> cachedReport: cachedReports.entrySet()) {
            float[] reportMarksDistance = new float[1];
            Location.distanceBetween(report.getLatitude(), report.getLongitude(),
                    cachedReport.getValue().getLatitude(), cachedReport.getValue().getLongitude(),
                    reportMarksDistance);
            if(reportMarksDistance[0] < differenceRange) {
                overlappingReports.add(cachedReport.getValue());
            }
        }

        return overlappingReports;
    }

    /**
     * A cluster is opened by passing its position and ZOOM_IN_UNIT to the view's zoomIn.
     */
    private void onReportClusterSelected(ReportCluster reportCluster) {
        view.zoomIn(reportCluster.getLatitude(), reportCluster.getLongitude(), ZOOM_IN_UNIT);
    }
}
