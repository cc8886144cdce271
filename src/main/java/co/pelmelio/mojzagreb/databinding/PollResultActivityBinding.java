/*
 * Gives typed access to the toolbar of the poll_result_activity layout, whose root is a
 * LinearLayout. The no-argument inflate suits an activity that sets getRoot() as its content. bind
 * finds the toolbar by id and throws an exception naming that id if it is absent.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class PollResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar pollResultActivityToolbar;

  private PollResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar pollResultActivityToolbar) {
    this.rootView = rootView;
    this.pollResultActivityToolbar = pollResultActivityToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, ready to be set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is returned even when the caller asks for attaching
    // and it is added by hand; a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.poll_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poll_result_activity_toolbar;
      // The found view must be the AndroidX appcompat Toolbar for this assignment to succeed.
      Toolbar pollResultActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pollResultActivityToolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of another type.
      return new PollResultActivityBinding((LinearLayout) rootView, pollResultActivityToolbar);
    }
    // Only the toolbar id can be reported here, as it is the one lookup this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
