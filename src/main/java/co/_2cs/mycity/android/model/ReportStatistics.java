/*
 * Report counts plus an id, filled by Gson. Each @SerializedName maps a JSON key, such as
 * TotalReports, onto a lower-case Java field. There are only getters, so the values can be set
 * only by deserialization or by code in this package.
 */
package co._2cs.mycity.android.model;

import com.google.gson.annotations.SerializedName;

public class ReportStatistics {
    @SerializedName("ID")
    String id;
    @SerializedName("NumOfDoneReports")
    int numberOfDoneReports;
    @SerializedName("NumOfRemovedReports")
    int numberOfRemovedReports;
    @SerializedName("TotalReports")
    int totalReports;

    public String getId() {
        return id;
    }

    public int getNumberOfDoneReports() {
        return numberOfDoneReports;
    }

    public int getNumberOfRemovedReports() {
        return numberOfRemovedReports;
    }

    public int getTotalReports() {
        return totalReports;
    }
}
