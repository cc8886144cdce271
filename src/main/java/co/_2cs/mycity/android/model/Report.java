/*
 * Full report record for the map. It extends BaseMarker, which supplies ID, Latitude and
 * Longitude. The @Parcel annotation marks it for Parceler. Report$$Parcelable reads and writes
 * these fields directly, so they must stay non-private and in step with that class. A Report can
 * be built empty or from a MarkerDTO.
 */
package co._2cs.mycity.android.model;

import java.util.UUID;

import org.parceler.Parcel;

@Parcel
public class Report extends BaseMarker {
    /**
     * Boxed, so a report without a timestamp keeps null; the parcel writes a presence marker for
     * it.
     */
    Long Timestamp;
    UUID CityID;
    int ReportTypeCode;
    String Title;
    String Description;
    /**
     * Parcelled as 1 or 0.
     */
    boolean Anonymous;
    String ReportSource;
    String ReportSourceIconID;
    String Author;
    String Address;
    /**
     * Nullable like Timestamp and parcelled with the same -1 or 1 marker.
     */
    Long FinishDeadline;
    String TypeName;
    String LocationDescription;
    String NalogID;
    String StatusNote;
    String InputAddress;
    String StreetName;
    /**
     * Primitive int, so the MarkerDTO constructor maps a missing status to -1; it is parcelled as
     * a plain int.
     */
    int ReportStatusCode;
    String ExternalRehabilitationImagePath;

    /**
     * Report$$Parcelable.read uses this constructor to create an empty Report and then fills each
     * field from the parcel.
     */
    public Report() {
    }

    /**
     * Copies the matching marker fields. CityID, StreetName and ExternalRehabilitationImagePath
     * have no counterpart in MarkerDTO and stay null. ZoomLength, NumOfReports and the clustered
     * flag are not carried over.
     */
    public Report(MarkerDTO marker) {
        this.ID = marker.getID();
        Timestamp = marker.getTimestamp();
        Latitude = marker.getLatitude();
        Longitude = marker.getLongitude();
        ReportTypeCode = marker.getReportTypeCode();
        Title = marker.getTitle();
        Description = marker.getDescription();
        Anonymous = marker.isAnonymous();
        ReportSource = marker.getReportSource();
        ReportSourceIconID = marker.getReportSourceIconID();
        Author = marker.getAuthor();
        Address = marker.getAddress();
        FinishDeadline = marker.getFinishDeadline();
        TypeName = marker.getTypeName();
        LocationDescription = marker.getLocationDescription();
        NalogID = marker.getNalogID();
        StatusNote = marker.getStatusNote();
        InputAddress = marker.getInputAddress();
        // The field is a primitive int, so a null status becomes -1; for example, null gives -1
        // and 3 gives 3. Unboxing without this check would throw NullPointerException.
        ReportStatusCode = marker.getReportStatusCode() == null ? -1 : marker.getReportStatusCode();
    }

    public Long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(Long timestamp) {
        Timestamp = timestamp;
    }

    public UUID getCityID() {
        return CityID;
    }

    public void setCityID(UUID cityID) {
        CityID = cityID;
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

    public void setInputAddress(String inputAddress) {
        InputAddress = inputAddress;
    }

    public int getReportStatusCode() {
        return ReportStatusCode;
    }

    public void setReportStatusCode(int reportStatusCode) {
        ReportStatusCode = reportStatusCode;
    }

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public String getExternalRehabilitationImagePath() {
        return ExternalRehabilitationImagePath;
    }

    public void setExternalRehabilitationImagePath(String externalRehabilitationImagePath) {
        ExternalRehabilitationImagePath = externalRehabilitationImagePath;
    }

}
