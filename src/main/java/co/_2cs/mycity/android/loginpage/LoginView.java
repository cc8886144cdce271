/*
 * The screen actions LoginPresenter needs: warnings, results, progress dialogs, the reset password
 * dialog, and navigation, in addition to those inherited from CallPresentingView.
 */
package co._2cs.mycity.android.loginpage;

import co._2cs.android.base.callpresentation.CallPresentingView;

public interface LoginView extends CallPresentingView {
    void showEmptyEmailWarning();

    void showWrongFormatEmailWarning();

    void showPasswordRuleWarning();

    void showLoginErrorMessage();

    void navigateToRegisterPage();

    void dismiss();

    void showLoginProgressingDialog();

    void showForgotPasswordDialog();

    void resetPasswordSucceeded();

    void resetPasswordFailed();

    void showResetPasswordProgressingDialog();
}
