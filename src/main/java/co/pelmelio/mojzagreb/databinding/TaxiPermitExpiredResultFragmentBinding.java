/*
 * Binds the taxi permit expired result layout, a LinearLayout root with one TextView for the valid
 * date. Both inflate overloads pass the inflated view to bind. Bind returns a binding if that
 * TextView is found by id, and otherwise throws a NullPointerException naming the id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class TaxiPermitExpiredResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taxiPermitExpiredResultFragmentValidDate;

  private TaxiPermitExpiredResultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView taxiPermitExpiredResultFragmentValidDate) {
    this.rootView = rootView;
    this.taxiPermitExpiredResultFragmentValidDate = taxiPermitExpiredResultFragmentValidDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiPermitExpiredResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiPermitExpiredResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters because attachment is off here; attachToParent true
    // adds the view on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.taxi_permit_expired_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiPermitExpiredResultFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child, the only id this block can report is the valid-date TextView's.
    missingId: {
      id = R.id.taxi_permit_expired_result_fragment_valid_date;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // and is not reported as missing.
      TextView taxiPermitExpiredResultFragmentValidDate = ViewBindings.findChildViewById(rootView, id);
      if (taxiPermitExpiredResultFragmentValidDate == null) {
        break missingId;
      }

      // The root cast runs after the lookup succeeds; any root other than a LinearLayout throws
      // ClassCastException.
      return new TaxiPermitExpiredResultFragmentBinding((LinearLayout) rootView,
          taxiPermitExpiredResultFragmentValidDate);
    }
    // getResourceName turns the stored id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
