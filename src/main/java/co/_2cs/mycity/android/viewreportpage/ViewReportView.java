/*
 * Contract the report detail presenter drives: progress dialogs, showing the report and its
 * comments, navigation, and the base URLs that image addresses are built from.
 */
package co._2cs.mycity.android.viewreportpage;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mycity.android.model.Comment;
import co._2cs.mycity.android.model.Report;

import java.util.List;
import java.util.UUID;

public interface ViewReportView extends CallPresentingView {
	void navigateToLogin();

	void showGettingReportProgressingDialog();

	void showGettingCommentsProgressingDialog();

	void setReport(Report report);

	void setComments(List<Comment> comments);

	void navigateToCommentPage(UUID reportId);

	/**
	 * Called before setReport and setComments, which in the fragment depend on the values it sets.
	 */
	void setMyCityPrefixUrl(String myCityPrefixUrl);

	void setResolveImageBaseUrl(String resolveImageBaseUrl);

}
