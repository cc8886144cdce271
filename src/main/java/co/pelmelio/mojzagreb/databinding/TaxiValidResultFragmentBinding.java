/*
 * Binds the taxi_valid_result_fragment layout, a LinearLayout with three TextViews for a vehicle's
 * mark, registration and type, to typed final fields. The inflate overloads build the tree and
 * pass its root to bind, which checks the three ids in order. bind builds the object only if all
 * three are present, and otherwise throws a NullPointerException naming the first absent one.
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

public final class TaxiValidResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taxiValidResultVehicleMark;

  @NonNull
  public final TextView taxiValidResultVehicleRegistration;

  @NonNull
  public final TextView taxiValidResultVehicleType;

  private TaxiValidResultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView taxiValidResultVehicleMark,
      @NonNull TextView taxiValidResultVehicleRegistration,
      @NonNull TextView taxiValidResultVehicleType) {
    this.rootView = rootView;
    this.taxiValidResultVehicleMark = taxiValidResultVehicleMark;
    this.taxiValidResultVehicleRegistration = taxiValidResultVehicleRegistration;
    this.taxiValidResultVehicleType = taxiValidResultVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiValidResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiValidResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.taxi_valid_result_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater, so the root handed to bind is the
      // layout's own LinearLayout and not the parent; parent must be non-null when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiValidResultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.taxi_valid_result_vehicle_mark;
      TextView taxiValidResultVehicleMark = ViewBindings.findChildViewById(rootView, id);
      if (taxiValidResultVehicleMark == null) {
        break missingId;
      }

      id = R.id.taxi_valid_result_vehicle_registration;
      TextView taxiValidResultVehicleRegistration = ViewBindings.findChildViewById(rootView, id);
      if (taxiValidResultVehicleRegistration == null) {
        break missingId;
      }

      id = R.id.taxi_valid_result_vehicle_type;
      TextView taxiValidResultVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (taxiValidResultVehicleType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; getRoot later returns this same
      // instance.
      return new TaxiValidResultFragmentBinding((LinearLayout) rootView,
          taxiValidResultVehicleMark, taxiValidResultVehicleRegistration, taxiValidResultVehicleType
          );
    }
    // If only the type view is missing, the two earlier lookups succeed, id holds
    // R.id.taxi_valid_result_vehicle_type, and the message ends with a resource name such as
    // package:id/taxi_valid_result_vehicle_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
