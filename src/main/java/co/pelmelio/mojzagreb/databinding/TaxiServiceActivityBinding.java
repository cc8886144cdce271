/*
 * Binds the taxi service activity layout, a LinearLayout root with one Toolbar child. Both inflate
 * overloads create the view and hand it to bind, which returns a binding only if the toolbar is
 * found by id and otherwise throws a NullPointerException naming it.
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

public final class TaxiServiceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar found beneath the root; the lookup does not match the root view itself.
   */
  @NonNull
  public final Toolbar taxiServiceActivityToolbar;

  private TaxiServiceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar taxiServiceActivityToolbar) {
    this.rootView = rootView;
    this.taxiServiceActivityToolbar = taxiServiceActivityToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here, so parent shapes layout parameters only; attachToParent true adds
    // the view on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.taxi_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiServiceActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is one required child, so a failure here always names the toolbar id.
    missingId: {
      id = R.id.taxi_service_activity_toolbar;
      Toolbar taxiServiceActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (taxiServiceActivityToolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new TaxiServiceActivityBinding((LinearLayout) rootView, taxiServiceActivityToolbar);
    }
    // getResourceName turns the toolbar id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
