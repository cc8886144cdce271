/*
 * Map screen operations the presenter drives: adding and removing report and cluster markers by
 * UUID, navigation, zooming, and the fan-out of overlapping reports. In the fan-out,
 * moveOverlappingReport and drawPath displace a marker and connect it to its origin until
 * restoreMovedOverlappingReportsAndRemovePaths puts them back. isMovedOverlappingReport tells
 * whether an id is currently displaced.
 */
package co._2cs.mycity.android.reportmappage;

import android.location.Location;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.model.ReportCluster;

import java.util.UUID;

public interface ReportMapView extends CallPresentingView {
    void initLocation(Location location);
    void addReport(Report report, String reportSourceIconUrl);
    void addReportCluster(ReportCluster reportCluster);
    void removeReport(UUID id);
    void removeReportCluster(UUID id);
    void navigateToReportPage(Report report);
    void zoomIn(double latitude, double longitude, int zoomInUnit);
    boolean isMovedOverlappingReport(UUID id);
    void moveOverlappingReport(Report oldReport, double newLatitude, double newLongitude);
    void drawPath(UUID reportID, double startLatitude, double startLongitude, double endLatitude, double endLongitude);
    void restoreMovedOverlappingReportsAndRemovePaths();
}
