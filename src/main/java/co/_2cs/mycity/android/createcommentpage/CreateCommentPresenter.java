/*
 * Presenter for posting a comment on a report. A tap first passes validation, then a fresh login
 * check. A logged-in user's comment is sent to the backend with a progress dialog shown; a
 * logged-out user is sent to the login page. The callbacks remove the call from the base class's
 * backendCalls list and report success, 401 responses, other errors or failures to the view. The
 * view must be attached when onViewStateChanged and onCommentClicked run.
 */
package co._2cs.mycity.android.createcommentpage;

import androidx.annotation.UiThread;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.data.UserStateDataSource;
import co._2cs.mycity.android.model.Comment;
import co._2cs.mycity.android.model.CommentPutResult;
import co._2cs.mycity.android.utils.StringUtils;

import java.util.UUID;

public class CreateCommentPresenter extends BaseCallPresentingPresenter<CreateCommentView> {
    /**
     * Example: a 300-character comment is accepted and a 301-character one is rejected.
     */
    public static final int MAXIMUM_COMMENT_LENGTH = 300;
    MyCityDataSource myCityDataSource;
    MyCitySharedPreferences myCitySharedPreferences;
    UserStateDataSource userStateDataSource;
    UUID reportId;
    Presenter.Logger log;
    /**
     * Refreshed on each move to the foreground and used only for the footer label;
     * onCommentClicked checks again on its own.
     */
    boolean isLogged;
    /**
     * Kept in a field so the callbacks can remove this same call from backendCalls.
     */
    BackendCall commentBackendCall;

    public CreateCommentPresenter(MyCityDataSource myCityDataSource, MyCitySharedPreferences myCitySharedPreferences, UserStateDataSource userStateDataSource, Presenter.Logger log) {
        this.myCityDataSource = myCityDataSource;
        this.myCitySharedPreferences = myCitySharedPreferences;
        this.userStateDataSource = userStateDataSource;
        this.log = log;
    }

    @Override
    public void onViewStateChanged(Presenter.ViewState viewState) {
        super.onViewStateChanged(viewState);
        if (viewState == Presenter.ViewState.FOREGROUND) {
            // Re-checked on each return to the foreground, so logging in on the login page updates
            // the button label when the user comes back.
            isLogged = userStateDataSource.getLogged(myCitySharedPreferences.getCity());

            view.setFooterButtonDisplayText(isLogged);
        }
    }

    public void setReportId(UUID reportUUID) {
        this.reportId = reportUUID;
    }

    @UiThread
    public void onCommentClicked(String commentMessage, boolean resolvedStatus, boolean anonymousStatus){
        if(!validateComment(resolvedStatus, commentMessage)){
            return;
        }

        // Asked again at tap time instead of trusting the cached field, since login state can
        // change between foreground events.
        boolean isLogged = userStateDataSource.getLogged(myCitySharedPreferences.getCity());
        if(isLogged){
            Comment comment = new Comment(commentMessage, resolvedStatus, anonymousStatus);
            comment.setReportID(reportId);
            sendCommentToBackend(comment);
        }else{
            view.navigateToLoginPage();
        }
    }

    private void sendCommentToBackend(Comment comment){
        view.showCommentProgressingDialog();
        commentBackendCall = myCityDataSource.comment(comment, new BackendCallback<CommentPutResult>() {
            @Override
            public void onSuccess(CommentPutResult commentPutResult) {
                // The call is removed before the view check, so it leaves the list even when no
                // view is attached.
                backendCalls.remove(commentBackendCall);
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                // The activity is closed even while the view is invisible; only the success toast
                // is skipped then.
                view.dismiss();

                if (viewState == Presenter.ViewState.INVISIBLE) {
                    return;
                }
                view.showPostCommentSuccessful();
            }

            @Override
            public void onError(int code, String message) {
                log.e("comment error: Code = " + code + ", Message = " + message);
                backendCalls.remove(commentBackendCall);
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();

                if (viewState == Presenter.ViewState.INVISIBLE) {
                    return;
                }
                // A 401 response means the session is not accepted, so the user is sent to log in
                // instead of seeing a message.
                if(code == MyCityDataSource.HTTP_SC_UNAUTHORIZED){
                    view.navigateToLoginPage();
                } else{
                    view.showBackendErrorMessage(message);
                }
            }

            @Override
            public void onFailure(Throwable errorCause) {
                log.e("comment failed", errorCause);
                backendCalls.remove(commentBackendCall);
                // Failure display goes through the base presenter, which applies its own view and
                // visibility handling.
                presentBackendCallFailure();
            }
        });

        // The call is registered only after the data source has returned it.
        backendCalls.add(commentBackendCall);
    }

    private boolean validateComment(boolean resolvedStatus, String commentMessage) {
        // A comment marked as resolved may have no text; an unresolved one must have some.
        if(!resolvedStatus && StringUtils.isNullOrEmpty(commentMessage)){
            view.showEmptyCommentWarning();
            return false;
        }
        if(commentMessage.length() > MAXIMUM_COMMENT_LENGTH){
            view.showExceedCommentLengthWarning();
            return false;
        }

        return true;
    }
}
