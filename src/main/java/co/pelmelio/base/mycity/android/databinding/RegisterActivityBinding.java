/*
 * Wraps a register_activity tree whose only required view is the registration Toolbar. Inflating
 * and binding both go through bind, which fails before construction if the toolbar is absent.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

/**
 * Binds register_activity: a LinearLayout root whose one required child is the Toolbar
 * registration_toolbar.
 */
public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar registrationToolbar;

  private RegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar registrationToolbar) {
    this.rootView = rootView;
    this.registrationToolbar = registrationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching here would make inflate return the
    // parent rather than the root.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // With one view, id can only be registration_toolbar when the block is left.
    missingId: {
      id = R.id.registration_toolbar;
      Toolbar registrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registrationToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RegisterActivityBinding((LinearLayout) rootView, registrationToolbar);
    }
    // Gives a full name such as package:id/registration_toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
