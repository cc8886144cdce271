/*
 * Binds the taxi result activity layout, a LinearLayout root holding a FrameLayout and a Toolbar.
 * Both inflate overloads inflate without attaching, optionally add the view to the parent, and
 * then call bind. Bind finds the frame and then the toolbar by id. It returns a binding only when
 * both exist and otherwise throws a NullPointerException naming the first missing id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class TaxiResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout child found under the root, exposed so callers can fill it.
   */
  @NonNull
  public final FrameLayout taxiResultActivityFrame;

  @NonNull
  public final Toolbar taxiResultActivityToolbar;

  private TaxiResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout taxiResultActivityFrame, @NonNull Toolbar taxiResultActivityToolbar) {
    this.rootView = rootView;
    this.taxiResultActivityFrame = taxiResultActivityFrame;
    this.taxiResultActivityToolbar = taxiResultActivityToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attachToParent true adds the view afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.taxi_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiResultActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The frame is checked before the toolbar, so a layout missing both reports the frame id; if
    // the frame exists but the toolbar is missing, the toolbar id is reported.
    missingId: {
      id = R.id.taxi_result_activity_frame;
      FrameLayout taxiResultActivityFrame = ViewBindings.findChildViewById(rootView, id);
      if (taxiResultActivityFrame == null) {
        break missingId;
      }

      id = R.id.taxi_result_activity_toolbar;
      Toolbar taxiResultActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (taxiResultActivityToolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed, and another root type throws
      // ClassCastException.
      return new TaxiResultActivityBinding((LinearLayout) rootView, taxiResultActivityFrame,
          taxiResultActivityToolbar);
    }
    // id holds the id of the failed lookup, and getResourceName converts it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
