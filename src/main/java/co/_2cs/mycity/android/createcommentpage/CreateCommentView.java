package co._2cs.mycity.android.createcommentpage;

import co._2cs.android.base.callpresentation.CallPresentingView;

/**
 * The operations CreateCommentPresenter needs from its screen, adding warnings, navigation, footer
 * text and closing to the base call-presenting view.
 */
public interface CreateCommentView extends CallPresentingView {
    void showEmptyCommentWarning();
    void showExceedCommentLengthWarning();
    void showPostCommentSuccessful();
    void navigateToLoginPage();

    void setFooterButtonDisplayText(boolean isLogged);

    void dismiss();

    void showCommentProgressingDialog();
}
