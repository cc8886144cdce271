/*
 * Holds typed references to the five required views of an inflated login_fragment tree, so callers
 * reach them without lookups. Both inflate overloads end in bind, which also serves a tree
 * inflated elsewhere; an instance exists only after every view was found, so no field is ever
 * null.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

/**
 * Binds login_fragment: a LinearLayout root with the e-mail and password fields, the log-in and
 * register buttons and the forgot-password link, all required.
 */
public final class LoginFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginFragmentForgotPassword;

  @NonNull
  public final Button registerButton;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private LoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText editEmail,
      @NonNull EditText editPassword, @NonNull Button loginButton,
      @NonNull TextView loginFragmentForgotPassword, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.loginButton = loginButton;
    this.loginFragmentForgotPassword = loginFragmentForgotPassword;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout_ attributes resolve against it. Attaching here would
    // make inflate return the parent instead of the root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order, so if edit_email and edit_password are both absent, id still
    // holds edit_email when the block is left.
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

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_fragment_forgot_password;
      TextView loginFragmentForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentForgotPassword == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new LoginFragmentBinding((LinearLayout) rootView, editEmail, editPassword, loginButton,
          loginFragmentForgotPassword, registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
