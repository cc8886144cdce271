/*
 * Login form fragment that sends clicks to LoginPresenter and shows what the presenter asks for.
 * The three buttons call login, register and forgotPassword. Warnings and results appear as short
 * toasts. Progress dialogs come from the base class. The forgot password flow opens a dialog whose
 * typed address goes back to the presenter's resetPassword.
 */
package co._2cs.mycity.android.loginpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.registerpage.RegisterActivity;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.LoginFragmentBinding;

public class LoginFragment extends MyCityBaseView<LoginPresenter> implements LoginView {

    private LoginFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = LoginFragmentBinding.inflate(inflater, container, false);

        // The email and password are read when the button is clicked, not when the view is built.
        // presenter must be bound before any click arrives.
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.login(binding.editEmail.getText().toString(), binding.editPassword.getText().toString());
            }
        });

        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.register();
            }
        });

        binding.loginFragmentForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.forgotPassword();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void showEmptyEmailWarning() {
        // Each warning is a short toast and does not block; the form keeps what was typed so the
        // user can correct it.
        Toast.makeText(getContext(), R.string.email_is_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWrongFormatEmailWarning() {
        Toast.makeText(getContext(), R.string.enter_valid_email_address, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPasswordRuleWarning() {
        Toast.makeText(getContext(), R.string.password_has_to_be_longer_than_4_letters, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginErrorMessage() {
        Toast.makeText(getContext(), R.string.cannot_login, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToRegisterPage() {
        Intent intent = new Intent(getContext(), RegisterActivity.class);
        startActivity(intent);
    }

    @Override
    public void dismiss() {
        // Finishes the host activity, which closes the login screen after a successful login.
        getActivity().finish();
    }

    @Override
    public void showLoginProgressingDialog() {
        // The false argument and the message go to the base class's showProgressDialog; the
        // presenter hides it again through hideProgressDialog.
        showProgressDialog(false, getString(R.string.logging_in));
    }

    @Override
    public void showForgotPasswordDialog() {
        // A new EditText is built each time, so the dialog always opens empty.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        final EditText edittext = new EditText(getContext());
        edittext.setHint(R.string.your_email);
        builder.setTitle(R.string.reset_password);
        builder.setView(edittext);

        builder.setPositiveButton(R.string.login_forgot_password_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is sent as typed; resetPassword checks it and shows the same email
                // warnings as the login form.
                presenter.resetPassword(edittext.getText().toString());
            }
        });
        // Cancel does nothing beyond the dialog's own dismissal.
        builder.setNegativeButton(R.string.login_forgot_password_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void resetPasswordSucceeded() {
        Toast.makeText(getContext(), R.string.login_reset_password_succeeded_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resetPasswordFailed() {
        Toast.makeText(getContext(), R.string.login_reset_password_failed_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResetPasswordProgressingDialog() {
        showProgressDialog(false, getString(R.string.login_processing));
    }
}
