/*
 * Validates the registration form, sends a User to the data source and reports the outcome to the
 * view. register runs validate, shows a progress dialog and starts the backend call. The call is
 * tracked in the inherited backendCalls collection until one of its three callbacks removes it.
 * Success hides the dialog and, unless the view is invisible, shows the success message; errors
 * and failures go to the inherited presentBackendCall helpers.
 */
package co._2cs.mycity.android.registerpage;

import android.util.Patterns;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.MyCityCallPresenter;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.loginpage.LoginPresenter;
import co._2cs.mycity.android.model.User;
import co._2cs.mycity.android.utils.StringUtils;

import java.security.NoSuchAlgorithmException;

/**
 * Presenter to manage registration UI's action and other controls.
 *
 **/
public class RegisterPresenter extends MyCityCallPresenter<RegisterView> {

    MyCityDataSource dataSource;
    MyCitySharedPreferences myCitySharedPreferences;
    Presenter.Logger log;

    BackendCall registerBackendCall;

    public RegisterPresenter(MyCityDataSource dataSource, MyCitySharedPreferences myCitySharedPreferences, Presenter.Logger logger){
        this.dataSource = dataSource;
        this.myCitySharedPreferences = myCitySharedPreferences;
        this.log = logger;
    }

    public void register(String name, String email, String password) {

        // On invalid input, validate has already shown the matching warning and no backend call is
        // made.
        if (!validate(name, email, password))
            return;

        try {
            StringUtils.md5(password);
        } catch (NoSuchAlgorithmException e) {
            log.e("register: Encrypt password", e);
            return;
        }

        view.showRegisterProgressingDialog();

        // The User carries the password as received and an empty string for the IMEI.
        registerBackendCall = dataSource.register(new User(email, password, name, ""), new BackendCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Removing the call first keeps the tracked collection accurate even when the view
                // is gone and the method returns early.
                backendCalls.remove(registerBackendCall);

                if (view == null)
                    return;

                view.hideProgressDialog();

                // When the view is INVISIBLE, the progress dialog is still hidden but the success
                // message is skipped.
                if (viewState == Presenter.ViewState.INVISIBLE)
                    return;
                view.showSuccessfulRegisterMessage();
            }

            @Override
            public void onError(int code, String message) {
                log.e("register error: Code = " + code + ", Message = " + message);
                backendCalls.remove(registerBackendCall);
                presentBackendCallError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                log.e("register failed", t);
                backendCalls.remove(registerBackendCall);
                presentBackendCallFailure();
            }
        });

        // Added after register returns, since registerBackendCall only holds the call once that
        // method gives it back.
        backendCalls.add(registerBackendCall);
    }

    /**
     * Checks name, then email, then password, stopping at the first failure so only one warning
     * shows; for example, an empty name with a bad email shows only the name warning. The email
     * must match Android's Patterns.EMAIL_ADDRESS, and the password needs at least
     * LoginPresenter.MINIMUM_PASSWORD_LENGTH characters.
     */
    private boolean validate(String name, String email, String password) {
        if (StringUtils.isNullOrEmpty(name)) {
            view.showEmptyNameWarning();
            return false;
        }
        if (StringUtils.isNullOrEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showWrongFormatEmailWarning();
            return false;
        }
        if (StringUtils.isNullOrEmpty(password) || password.length() < LoginPresenter.MINIMUM_PASSWORD_LENGTH) {
            view.showWrongPasswordPolicyWarning();
            return false;
        }

        return true;
    }

    public void onRegisterSuccessClick() {
        view.navigateBack();
    }
}
