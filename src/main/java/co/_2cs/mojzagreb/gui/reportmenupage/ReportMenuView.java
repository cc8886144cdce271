/*
 * Navigation calls the report menu presenter makes. The fragment answers each by swapping in the
 * matching screen or the login page.
 */
package co._2cs.mojzagreb.gui.reportmenupage;

import co._2cs.android.base.callpresentation.CallPresentingView;

import java.util.UUID;

public interface ReportMenuView extends CallPresentingView {

    void navigateToObtainPhoto();

    void navigateToNearReports();

    void navigateToMyReport();

    void navigateToViewReportPage(UUID reportId);

    void navigateToLoginPage();
}
