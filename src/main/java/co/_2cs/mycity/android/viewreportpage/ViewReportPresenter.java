/*
 * Drives the report detail view. On attach it pushes base URLs from shared preferences, then
 * either shows a report handed in by the activity or fetches one by id. A fetched report is stored
 * and shown, and a comments fetch follows. A handed-in report gets its comments when the view
 * state turns FOREGROUND. Both backend callbacks remove their call from the inherited backendCalls
 * and pass errors to presentBackendCallFailure.
 */
package co._2cs.mycity.android.viewreportpage;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.data.MyCityLocalDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.model.Comment;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.model.ReportType;

import java.util.List;
import java.util.UUID;

public class ViewReportPresenter extends BaseCallPresentingPresenter<ViewReportView> {

	/**
	 * Passed as the last argument of the comments call; the report call passes 0 there.
	 */
	static final int GET_COMMENTS_MAX_RETRIES = 6;

	Presenter.Logger log;
	MyCityDataSource myCityDataSource;
	MyCityLocalDataSource myCityLocalDataSource;
	MyCitySharedPreferences myCitySharedPreferences;

	/**
	 * Set by the activity from intent extras or filled by getReport. While it is null, comment
	 * clicks and view-state fetches are ignored.
	 */
	Report report;
	/**
	 * Read only by getReport, so it matters only when no report was handed in.
	 */
	UUID reportId;
	BackendCall getReportBackendCall;
	BackendCall getCommentsBackendCall;

	public ViewReportPresenter(MyCityDataSource myCityDataSource,
	                           MyCityLocalDataSource myCityLocalDataSource,
	                           MyCitySharedPreferences myCitySharedPreferences,
	                           Presenter.Logger log) {
		this.myCityDataSource = myCityDataSource;
		this.myCityLocalDataSource = myCityLocalDataSource;
		this.myCitySharedPreferences = myCitySharedPreferences;
		this.log = log;
	}

	public void setReportId(UUID reportId) {
		this.reportId = reportId;
	}

	public void setReport(Report report) {
		this.report = report;
	}

	/**
	 * Linear search where the first match wins and no match returns an empty string, never null.
	 * With types coded 1, 2 and 3, code 2 gives the second type's name and code 9 gives an empty
	 * string.
	 */
	public String getReportTypeName(int reportTypeCode) {
		String translatedReportTypeName = "";
		for (ReportType reportType : myCityLocalDataSource.getReportTypes()) {
			if (reportType.getReportTypeCode() == reportTypeCode) {
				translatedReportTypeName = reportType.getName();
				break;
			}
		}
		return translatedReportTypeName;
	}

	public void onCommentClicked() {
		if (report == null) {
			return;
		}
		view.navigateToCommentPage(report.getId());
	}

	@Override
	public void attachView(ViewReportView view) {
		super.attachView(view);
		// URLs are pushed first so the fragment's image bases and comment adapter exist before
		// setReport or setComments runs.
		view.setMyCityPrefixUrl(myCitySharedPreferences.getMyCityUrl());
		view.setResolveImageBaseUrl(myCitySharedPreferences.getResolveImageBaseUrl());
		// A handed-in report is shown at once; otherwise it is fetched by reportId.
		if (report != null) {
			showReport();
		} else {
			getReport();
		}
	}

	protected void showReport() {
		view.setReport(report);
	}

	private void getReport() {
		view.showGettingReportProgressingDialog();
		getReportBackendCall = myCityDataSource.getReport(reportId, new RetryingBackendCallback<Report>() {
			@Override
			public void onSuccess(Report report) {
				// Removes the call from the tracked calls first, so this happens even when the
				// view has detached.
				backendCalls.remove(getReportBackendCall);
				// A detached view ends the chain: no report is shown and no comment fetch starts.
				if (view == null) return;
				view.hideProgressDialog();
				setReport(report);
				showReport();
				// Comments are requested only after the report is stored, since getAndShowComments
				// reads report.getId().
				getAndShowComments();
			}

			@Override
			public void onError(int responseCode, String error) {
				log.e("getReport error: Code = " + responseCode + ", Message = " + error);
				backendCalls.remove(getReportBackendCall);
				presentBackendCallFailure();
			}

			@Override
			public void onFailure(Throwable throwable) {
				log.e("getReport failed", throwable);
				backendCalls.remove(getReportBackendCall);
				presentBackendCallFailure();
			}

			// Retries give no feedback to the view.
			@Override
			public void onRetry(Throwable throwable, int times, int maxTimes) {

			}
		}, 0);
	}

	@Override
	public void onViewStateChanged(Presenter.ViewState viewState) {
		super.onViewStateChanged(viewState);

		// Refetches comments on each return to the foreground, so the list is refreshed after
		// visiting another screen. Nothing happens before a report exists.
		if (report == null || viewState != Presenter.ViewState.FOREGROUND ) return;

		this.getAndShowComments();
	}

	private void getAndShowComments() {
		// A successful call hides this dialog; failures go through presentBackendCallFailure.
		view.showGettingCommentsProgressingDialog();

		// The report id is sent in its string form.
		getCommentsBackendCall = myCityDataSource.getComments(report.getId().toString(), new RetryingBackendCallback<List<Comment>>() {
			@Override
			public void onSuccess(List<Comment> comments) {
				backendCalls.remove(getCommentsBackendCall);
				if (view == null) return;
				view.hideProgressDialog();
				// Comments are not shown while the view is invisible.
				if (viewState == Presenter.ViewState.INVISIBLE) return;
				view.setComments(comments);
			}

			@Override
			public void onError(int responseCode, String error) {
				log.e("getComments error: Code = " + responseCode + ", Message = " + error);
				backendCalls.remove(getCommentsBackendCall);
				presentBackendCallFailure();
			}

			@Override
			public void onFailure(Throwable throwable) {
				log.e("getComments failed", throwable);
				backendCalls.remove(getCommentsBackendCall);
				presentBackendCallFailure();
			}

			@Override
			public void onRetry(Throwable throwable, int times, int maxTimes) {

			}
		}, GET_COMMENTS_MAX_RETRIES );
		// The call is tracked in the inherited backendCalls, and each callback removes it again.
		backendCalls.add(getCommentsBackendCall);
	}
}
