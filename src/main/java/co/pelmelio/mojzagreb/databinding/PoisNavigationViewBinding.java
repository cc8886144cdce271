/*
 * Gives typed access to the single button of the pois_navigation_view layout, whose root is a
 * FrameLayout. The inflate methods pass the inflated root to bind, which returns the binding when
 * the button is found and otherwise throws an exception naming its id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class PoisNavigationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button poisIcon;

  private PoisNavigationViewBinding(@NonNull FrameLayout rootView, @NonNull Button poisIcon) {
    this.rootView = rootView;
    this.poisIcon = poisIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoisNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoisNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and, if requested, added by hand; a null parent with
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.pois_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoisNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pois_icon;
      // The view with this id must be a Button (or a subclass) for the assignment to succeed.
      Button poisIcon = ViewBindings.findChildViewById(rootView, id);
      if (poisIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout.
      return new PoisNavigationViewBinding((FrameLayout) rootView, poisIcon);
    }
    // With only one lookup, this message can only name pois_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
