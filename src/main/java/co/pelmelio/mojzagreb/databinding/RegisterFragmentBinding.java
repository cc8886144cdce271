/*
 * Wraps the register_fragment layout: a LinearLayout root holding three EditTexts, three
 * CardViews, a Button, a CheckBox, a TextView and a Toolbar, all exposed as final public fields.
 * inflate builds the tree from the layout resource and passes it to bind, while bind can also be
 * called directly on an existing tree. bind resolves the ten ids one after another, and only when
 * every one is present does it call the private constructor. Otherwise it throws a
 * NullPointerException naming the first id that was not found. Instances hold only these
 * references and are not modified afterwards.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class RegisterFragmentBinding implements ViewBinding {
  /**
   * The root as a LinearLayout, exposed through getRoot; it is the same view that was inflated or
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final CardView emailContainer;

  @NonNull
  public final CardView fullNameContainer;

  @NonNull
  public final CardView passwordContainer;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final CheckBox registerConditionCheckBox;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final EditText registrationFullName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which guarantees no argument is null.
   */
  private RegisterFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText editEmail,
      @NonNull EditText editPassword, @NonNull CardView emailContainer,
      @NonNull CardView fullNameContainer, @NonNull CardView passwordContainer,
      @NonNull Button registerButton, @NonNull CheckBox registerConditionCheckBox,
      @NonNull TextView registerText, @NonNull EditText registrationFullName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.emailContainer = emailContainer;
    this.fullNameContainer = fullNameContainer;
    this.passwordContainer = passwordContainer;
    this.registerButton = registerButton;
    this.registerConditionCheckBox = registerConditionCheckBox;
    this.registerText = registerText;
    this.registrationFullName = registrationFullName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, giving a detached root with no layout parameters from
   * a container.
   */
  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater size the root for that container
    // without adding it; the explicit addView then attaches it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order and the first null breaks out of this block, leaving id
    // set to that lookup; with edit_email present but edit_password absent, the message names
    // edit_password.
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

      id = R.id.email_container;
      CardView emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.full_name_container;
      CardView fullNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullNameContainer == null) {
        break missingId;
      }

      id = R.id.password_container;
      CardView passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_condition_check_box;
      CheckBox registerConditionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (registerConditionCheckBox == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.registration_fullName;
      EditText registrationFullName = ViewBindings.findChildViewById(rootView, id);
      if (registrationFullName == null) {
        break missingId;
      }

      // The toolbar id constant is also used by other layouts; it resolves correctly here because
      // the search is confined to the children of rootView.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException only after all
      // ten children have been found.
      return new RegisterFragmentBinding((LinearLayout) rootView, editEmail, editPassword,
          emailContainer, fullNameContainer, passwordContainer, registerButton,
          registerConditionCheckBox, registerText, registrationFullName, toolbar);
    }
    // Reached only through a break, with id naming the missing view; getResourceName gives its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
