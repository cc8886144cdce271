/*
 * Backend operations for the city service: login, password reset, registration, reports with
 * images, comments, markers and statistics. Each method starts a request and returns a BackendCall
 * handle the caller can cancel, and the outcome is delivered to the callback.
 */
package co._2cs.mycity.android.data;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.mycity.android.model.Comment;
import co._2cs.mycity.android.model.CommentPutResult;
import co._2cs.mycity.android.model.MarkerDTO;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.model.ReportPutResult;
import co._2cs.mycity.android.model.ReportStatistics;
import co._2cs.mycity.android.model.User;

import java.util.List;
import java.util.UUID;

public interface MyCityDataSource {

    /**
     * The standard HTTP 401 Unauthorized status; the create-report presenter compares error codes
     * with it and sends the user back to log in.
     */
    int HTTP_SC_UNAUTHORIZED = 401;

    BackendCall login(String username, String password, BackendCallback<Boolean> backendCallback);

    BackendCall resetPassword(String userToken, BackendCallback<Void> backendCallback);

    BackendCall register(User user, BackendCallback<Void> backendCallback);

    BackendCall report(Report report, BackendCallback<ReportPutResult> backendCallback);

    BackendCall getReportStatistics(BackendCallback<List<ReportStatistics>> backendCallback);

    /**
     * Takes the visible map bounds as north-east and south-west corners plus the zoom; like
     * getComments and getReport, it pairs a RetryingBackendCallback with a retries count.
     */
    BackendCall getMarkers(double northEastLatitude, double northEastLongitude, double southWestLatitude, double southWestLongitude, int zoom, RetryingBackendCallback<List<MarkerDTO>> backendCallback, int retries);

    BackendCall reportImage(UUID reportId, byte[] content, BackendCallback<Void> backendCallback);

    BackendCall getComments(String reportId, RetryingBackendCallback<List<Comment>> retryingBackendCallback, int retries);

    BackendCall comment(Comment comment, BackendCallback<CommentPutResult> backendCallback);

    BackendCall getReport(UUID reportId, RetryingBackendCallback<Report> retryingBackendCallback, int retries);

    BackendCall getMyReports(BackendCallback<List<MarkerDTO>> backendCallback);
}
