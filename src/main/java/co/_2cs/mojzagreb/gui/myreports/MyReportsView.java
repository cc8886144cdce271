/*
 * The calls the my-reports presenter makes on its page: image base URL, report list, profile,
 * navigation to a report and logout success, added to the report menu's own.
 */
package co._2cs.mojzagreb.gui.myreports;

import co._2cs.mojzagreb.gui.reportmenupage.ReportMenuView;
import co._2cs.mycity.android.model.Report;

import java.util.List;

public interface MyReportsView extends ReportMenuView {
    void setMyCityUrl(String myCityUrl);
    void showProgressDialog();
    void setMyReports(List<Report> myReports);
    void navigateToViewReportPage(Report myReport);
    void showUserProfile(String userName, String email);
    void logoutSuccess();
}
