/*
 * Flat record for a map marker that can describe either a single report or a cluster of reports.
 * It covers position, type and status codes, text fields, source, deadline, a clustered flag and a
 * report count. Report(MarkerDTO) and ReportCluster(MarkerDTO) each copy the subset of fields they
 * need, so this one type feeds both.
 */
package co._2cs.mycity.android.model;

import java.util.UUID;

public class MarkerDTO {
    UUID ID;
    /**
     * Boxed, so a missing timestamp stays null; Report copies it unchanged.
     */
    Long Timestamp;
    /**
     * Latitude and longitude are primitives, so an absent value reads as 0.0.
     */
    double Latitude;
    double Longitude;
    int ReportTypeCode;
    int ZoomLength;
    /**
     * Boxed Integer, so an absent status is null; the Report constructor turns null into -1.
     */
    Integer ReportStatusCode;
    String Title;
    String Description;
    boolean Anonymous;
    String ReportSource;
    String ReportSourceIconID;
    String Author;
    String Address;
    /**
     * Boxed Boolean, so getClustered can return null as well as true or false. Callers that unbox
     * it must check for null first.
     */
    Boolean isClustered;
    /**
     * Number of reports in a cluster; ReportCluster copies it, and Report does not.
     */
    int NumOfReports;
    /**
     * Boxed, so a missing deadline stays null, like Timestamp.
     */
    Long FinishDeadline;
    String TypeName;
    String LocationDescription;
    String NalogID;
    String StatusNote;
    String InputAddress;

    public UUID getID() {
        return ID;
    }

    public void setID(UUID ID) {
        this.ID = ID;
    }

    public Long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(Long timestamp) {
        Timestamp = timestamp;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public int getReportTypeCode() {
        return ReportTypeCode;
    }

    public void setReportTypeCode(int reportTypeCode) {
        ReportTypeCode = reportTypeCode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public boolean isAnonymous() {
        return Anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        Anonymous = anonymous;
    }

    public String getReportSource() {
        return ReportSource;
    }

    public void setReportSource(String reportSource) {
        ReportSource = reportSource;
    }

    public String getReportSourceIconID() {
        return ReportSourceIconID;
    }

    public void setReportSourceIconID(String reportSourceIconID) {
        ReportSourceIconID = reportSourceIconID;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Named getClustered and setClustered, although the field is isClustered.
     */
    public Boolean getClustered() {
        return isClustered;
    }

    public void setClustered(Boolean clustered) {
        isClustered = clustered;
    }

    public int getNumOfReports() {
        return NumOfReports;
    }

    public void setNumOfReports(int numOfReports) {
        NumOfReports = numOfReports;
    }

    public int getZoomLength() {
        return ZoomLength;
    }

    public void setZoomLength(int zoomLength) {
        ZoomLength = zoomLength;
    }

    public Long getFinishDeadline() {
        return FinishDeadline;
    }

    public void setFinishDeadline(Long finishDeadline) {
        FinishDeadline = finishDeadline;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getLocationDescription() {
        return LocationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        LocationDescription = locationDescription;
    }

    public String getNalogID() {
        return NalogID;
    }

    public void setNalogID(String nalogID) {
        NalogID = nalogID;
    }

    public String getStatusNote() {
        return StatusNote;
    }

    public void setStatusNote(String statusNote) {
        StatusNote = statusNote;
    }

    public String getInputAddress() {
        return InputAddress;
    }

    /**
     * Returns the boxed value so that a null status can be seen. The setter takes a primitive int,
     * so it can never store null.
     */
    public Integer getReportStatusCode() {
        return ReportStatusCode;
    }

    public void setReportStatusCode(int reportStatusCode) {
        ReportStatusCode = reportStatusCode;
    }
}
