/*
 * Map marker standing for a group of reports at one position. It keeps the BaseMarker id and
 * coordinates plus the number of grouped reports, copied from a MarkerDTO or set later.
 */
package co._2cs.mycity.android.model;

public class ReportCluster extends BaseMarker {
    int NumOfReports;

    public ReportCluster() {
    }

    public ReportCluster(MarkerDTO marker) {
        this.ID = marker.getID();
        Latitude = marker.getLatitude();
        Longitude = marker.getLongitude();
        NumOfReports = marker.getNumOfReports();
    }

    public int getNumOfReports() {
        return NumOfReports;
    }

    public void setNumOfReports(int numOfReports) {
        NumOfReports = numOfReports;
    }
}
