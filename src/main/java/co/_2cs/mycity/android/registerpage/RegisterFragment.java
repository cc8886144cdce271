/*
 * Shows the registration form and forwards the entered name, email and password to the presenter.
 * Each show method is a callback the presenter uses to report a validation failure, progress or
 * success. A successful registration ends with a dialog whose OK button makes the presenter call
 * navigateBack, which finishes the activity with RESULT_OK.
 */
package co._2cs.mycity.android.registerpage;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import co._2cs.mycity.android.MyCityBaseView;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.RegisterFragmentBinding;

/**
 * UI to display form for user to register to the service.
 *
 **/
public class RegisterFragment extends MyCityBaseView<RegisterPresenter> implements RegisterView {

    private RegisterFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RegisterFragmentBinding.inflate(inflater, container, false);

        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and email are trimmed, but the password is passed as typed, so leading or
                // trailing spaces count toward its length check; for example, "  ab" has length 4.
                presenter.register(
                        binding.registrationFullName.getText().toString().trim(),
                        binding.editEmail.getText().toString().trim(),
                        binding.editPassword.getText().toString());
            }
        });

        return binding.getRoot();
    }

    @Override
    public void showEmptyNameWarning() {
        Toast.makeText(getContext(), R.string.name_is_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWrongFormatEmailWarning() {
        Toast.makeText(getContext(), R.string.enter_valid_email_address, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWrongPasswordPolicyWarning() {
        Toast.makeText(getContext(), R.string.password_has_to_be_longer_than_4_letters, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccessfulRegisterMessage() {
        // The dialog cannot be cancelled, so it can only be closed with OK, which is the path to
        // navigateBack.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.register_successfully_title)
                .setMessage(R.string.register_successfully)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onRegisterSuccessClick();
                    }
                })
                .create().show();
    }

    @Override
    public void navigateBack() {
        // Sets RESULT_OK before finishing, so a caller that started this activity for a result
        // receives OK rather than the default cancel.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showRegisterProgressingDialog() {
        showProgressDialog(false, getString(R.string.registering));
    }
}
