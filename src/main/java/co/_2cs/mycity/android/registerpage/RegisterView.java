/*
 * Callbacks the registration presenter drives on its UI: one warning per failed field check, a
 * progress dialog, a success message and closing the screen.
 */
package co._2cs.mycity.android.registerpage;

import co._2cs.android.base.callpresentation.CallPresentingView;

/**
 * Interface for UI for registration form.
 *
 **/
public interface RegisterView extends CallPresentingView {

    void showEmptyNameWarning();

    void showWrongFormatEmailWarning();

    void showWrongPasswordPolicyWarning();

    void showRegisterProgressingDialog();

    void showSuccessfulRegisterMessage();

    void navigateBack();
}
