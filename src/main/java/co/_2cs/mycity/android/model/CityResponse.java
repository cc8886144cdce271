/*
 * Pairs a City with the Application entries that belong to it. The setter keeps the list reference
 * as passed, without copying it.
 */
package co._2cs.mycity.android.model;

import java.util.List;

public class CityResponse {
    City CityInfo;
    List<Application> ApplicationsInfo;

    public City getCityInfo() {
        return CityInfo;
    }

    public void setCityInfo(City cityInfo) {
        CityInfo = cityInfo;
    }

    public List<Application> getApplicationsInfo() {
        return ApplicationsInfo;
    }

    public void setApplicationsInfo(List<Application> applicationsInfo) {
        ApplicationsInfo = applicationsInfo;
    }
}
