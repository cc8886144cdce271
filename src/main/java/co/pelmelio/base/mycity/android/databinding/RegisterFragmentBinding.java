/*
 * Holds the four required views of a register_fragment tree: the name, e-mail and password fields
 * and the register button. Both inflate overloads end in bind, which builds the instance only when
 * every view is present, so no field is null.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

/**
 * Binds register_fragment: a LinearLayout root with the name, e-mail and password fields and the
 * register button.
 */
public final class RegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText registrationFullName;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private RegisterFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText editEmail,
      @NonNull EditText editPassword, @NonNull Button registerButton,
      @NonNull EditText registrationFullName) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.registerButton = registerButton;
    this.registrationFullName = registrationFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout_ attributes have nothing to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root, which bind needs; the parent
    // still sets the layout parameters.
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Checks run e-mail, password, button, then full name. For example, a layout lacking only
    // registration_fullName passes three checks and leaves id at that last id.
    missingId: {
      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registration_fullName;
      EditText registrationFullName = ViewBindings.findChildViewById(rootView, id);
      if (registrationFullName == null) {
        break missingId;
      }

      // All four were found; the root cast needs a LinearLayout or throws ClassCastException.
      return new RegisterFragmentBinding((LinearLayout) rootView, editEmail, editPassword,
          registerButton, registrationFullName);
    }
    // Turns the id into its full name, like package:id/registration_fullName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
