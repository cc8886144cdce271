/*
 * Pairs a display name with a numeric report type code.
 */
package co._2cs.mycity.android.model;

public class ReportType {
    String name;
    int reportTypeCode;

    public ReportType(String name, int reportTypeCode) {
        this.reportTypeCode = reportTypeCode;
        this.name = name;
    }

    /**
     * Returns only the name, so a widget that labels items with toString, such as a spinner
     * adapter, shows the name. The code is still available through getReportTypeCode.
     */
    @Override
    public String toString() {
        return name;
    }

    public int getReportTypeCode() {
        return reportTypeCode;
    }

    public void setReportTypeCode(int reportTypeCode) {
        this.reportTypeCode = reportTypeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
