/*
 * Handles the login screen's input checks and its two backend calls, login and password reset.
 * Each call is stored in a field and added to backendCalls when started, and each callback removes
 * it again. Before touching the view, callbacks check that it is still attached and whether it is
 * visible. Errors and failures are logged and passed to the base class's presentBackendCallError
 * or presentBackendCallFailure.
 */
package co._2cs.mycity.android.loginpage;

import android.util.Patterns;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.MyCityCallPresenter;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.data.UserStateDataSource;
import co._2cs.mycity.android.utils.StringUtils;

import java.security.NoSuchAlgorithmException;

public class LoginPresenter extends MyCityCallPresenter<LoginView> {

    /**
     * Applied to the trimmed password: "abc " trims to 3 and fails, "ab c" stays 4 and passes.
     */
    public static final int MINIMUM_PASSWORD_LENGTH = 4;

    MyCityDataSource myCityDataSource;
    UserStateDataSource userStateDataSource;
    MyCitySharedPreferences myCitySharedPreferences;
    Presenter.Logger log;
    BackendCall loginBackendCall;
    BackendCall resetPasswordBackendCall;

    public LoginPresenter(MyCityDataSource myCityDataSource, MyCitySharedPreferences myCitySharedPreferences,
                          UserStateDataSource userStateDataSource, Presenter.Logger log) {
        this.myCityDataSource = myCityDataSource;
        this.myCitySharedPreferences = myCitySharedPreferences;
        this.userStateDataSource = userStateDataSource;
        this.log = log;
    }

    public void login(String email, String password) {
        // Validation shows its own warning, so nothing more happens here when it fails.
        if (!validateUsernamePassword(email, password)) return;
        // If the hash algorithm is missing, the error is logged and login stops before any dialog
        // or call.
        try {
            StringUtils.md5(password);
        } catch (NoSuchAlgorithmException ex) {
            log.e("login: Encrypt password", ex);
            return;
        }
        view.showLoginProgressingDialog();
        // The callback reads loginBackendCall, so the field must be set before a reply can arrive.
        loginBackendCall = myCityDataSource.login(email, password, new BackendCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean loggedIn) {
                backendCalls.remove(loginBackendCall);
                // The view may be detached by the time the reply comes; then the result is dropped
                // after the call is removed from backendCalls.
                if (view == null) return;
                view.hideProgressDialog();
                if (loggedIn) {
                    // The logged-in flag is stored per city, using the city saved in preferences.
                    userStateDataSource.setLogged(myCitySharedPreferences.getCity(), true);
                    view.dismiss();
                } else {
                    // A rejected login is only reported while the view is visible. dismiss above
                    // still runs when the view is invisible.
                    if (viewState == Presenter.ViewState.INVISIBLE) return;
                    view.showLoginErrorMessage();
                }
            }

            @Override
            public void onError(int code, String message) {
                log.e("login error: Code = " + code + ", Message = " + message);
                backendCalls.remove(loginBackendCall);
                presentBackendCallError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                log.e("login failed", t);
                backendCalls.remove(loginBackendCall);
                presentBackendCallFailure();
            }
        });
        // The call is registered only after login returns it, matching the removal in each
        // callback.
        backendCalls.add(loginBackendCall);
    }

    private boolean validateUsernamePassword(String email, String password) {
        if (!validateUsername(email)) return false;
        // A null or empty password fails here as well, so a missing password always gets the
        // password warning, never the email one.
        if (StringUtils.isNullOrEmpty(password) || password.trim().length() < MINIMUM_PASSWORD_LENGTH) {
            view.showPasswordRuleWarning();
            return false;
        }
        return true;
    }

    private boolean validateUsername(String email) {
        if (StringUtils.isNullOrEmpty(email)) {
            view.showEmptyEmailWarning();
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showWrongFormatEmailWarning();
            return false;
        }
        return true;
    }

    public void forgotPassword() {
        view.showForgotPasswordDialog();
    }

    public void resetPassword(String email) {
        // Same email checks as login, so an empty or malformed address shows a warning and sends
        // no request.
        if (!validateUsername(email)) return;
        view.showResetPasswordProgressingDialog();
        resetPasswordBackendCall = myCityDataSource.resetPassword(email, new BackendCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                backendCalls.remove(resetPasswordBackendCall);
                if (view == null) return;
                view.hideProgressDialog();
                // The progress dialog is hidden even when the view is invisible; only the success
                // toast is skipped.
                if (viewState == Presenter.ViewState.INVISIBLE) return;
                view.resetPasswordSucceeded();
            }

            @Override
            public void onError(int code, String message) {
                log.e("resetPassword error: Code = " + code + ", Message = " + message);
                backendCalls.remove(resetPasswordBackendCall);
                presentBackendCallError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                log.e("resetPassword failed", t);
                backendCalls.remove(resetPasswordBackendCall);
                presentBackendCallFailure();
            }
        });
        // Added once created, so the callbacks above can remove this same call.
        backendCalls.add(resetPasswordBackendCall);
    }

    public void register() {
        view.navigateToRegisterPage();
    }

}
