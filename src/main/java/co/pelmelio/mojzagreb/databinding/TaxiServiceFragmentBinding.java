/*
 * Wraps the taxi_service_fragment layout in an object whose public fields give typed, non-null
 * access to its children: a LinearLayout root holding two Buttons, one EditText and four
 * TextViews. Either inflate overload builds the view tree from R.layout.taxi_service_fragment and
 * hands its root to bind. bind looks up the seven child ids in a fixed order and calls the private
 * constructor only when every one is found. A missing child ends the lookups at that point and
 * raises a NullPointerException naming its resource, so callers never get a half-filled binding.
 */
package co.pelmelio.mojzagreb.databinding;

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

import co.pelmelio.mojzagreb.R;

public final class TaxiServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button taxiServiceFragmentCheckLicenseButton;

  @NonNull
  public final TextView taxiServiceFragmentHintTextView;

  @NonNull
  public final TextView taxiServiceFragmentIliTextView;

  @NonNull
  public final Button taxiServiceFragmentScanBarcodeButton;

  @NonNull
  public final TextView taxiServiceFragmentScanBarcodeTextView;

  @NonNull
  public final EditText taxiServiceFragmentTaxiNumber;

  @NonNull
  public final TextView taxiServiceFragmentTaxiNumberTextView;

  private TaxiServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button taxiServiceFragmentCheckLicenseButton,
      @NonNull TextView taxiServiceFragmentHintTextView,
      @NonNull TextView taxiServiceFragmentIliTextView,
      @NonNull Button taxiServiceFragmentScanBarcodeButton,
      @NonNull TextView taxiServiceFragmentScanBarcodeTextView,
      @NonNull EditText taxiServiceFragmentTaxiNumber,
      @NonNull TextView taxiServiceFragmentTaxiNumberTextView) {
    this.rootView = rootView;
    this.taxiServiceFragmentCheckLicenseButton = taxiServiceFragmentCheckLicenseButton;
    this.taxiServiceFragmentHintTextView = taxiServiceFragmentHintTextView;
    this.taxiServiceFragmentIliTextView = taxiServiceFragmentIliTextView;
    this.taxiServiceFragmentScanBarcodeButton = taxiServiceFragmentScanBarcodeButton;
    this.taxiServiceFragmentScanBarcodeTextView = taxiServiceFragmentScanBarcodeTextView;
    this.taxiServiceFragmentTaxiNumber = taxiServiceFragmentTaxiNumber;
    this.taxiServiceFragmentTaxiNumberTextView = taxiServiceFragmentTaxiNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because inflating with true would
    // return the parent instead of this layout's root; the parent, if given, only supplies layout
    // params for the new root.
    View root = inflater.inflate(R.layout.taxi_service_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws a NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiServiceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // exception below; the label and the String declared after the block may share a name because
    // Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.taxi_service_fragment_check_license_button;
      // The generic result is cast to Button on assignment, so a view with this id but of another
      // class throws ClassCastException rather than taking the missing-view path.
      Button taxiServiceFragmentCheckLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (taxiServiceFragmentCheckLicenseButton == null) {
        break missingId;
      }

      id = R.id.taxi_service_fragment_hint_text_view;
      TextView taxiServiceFragmentHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxiServiceFragmentHintTextView == null) {
        break missingId;
      }

      id = R.id.taxi_service_fragment_ili_text_view;
      TextView taxiServiceFragmentIliTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxiServiceFragmentIliTextView == null) {
        break missingId;
      }

      id = R.id.taxi_service_fragment_scan_barcode_button;
      Button taxiServiceFragmentScanBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (taxiServiceFragmentScanBarcodeButton == null) {
        break missingId;
      }

      id = R.id.taxi_service_fragment_scan_barcode_text_view;
      TextView taxiServiceFragmentScanBarcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxiServiceFragmentScanBarcodeTextView == null) {
        break missingId;
      }

      id = R.id.taxi_service_fragment_taxi_number;
      EditText taxiServiceFragmentTaxiNumber = ViewBindings.findChildViewById(rootView, id);
      if (taxiServiceFragmentTaxiNumber == null) {
        break missingId;
      }

      id = R.id.taxi_service_fragment_taxi_number_text_view;
      TextView taxiServiceFragmentTaxiNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxiServiceFragmentTaxiNumberTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new TaxiServiceFragmentBinding((LinearLayout) rootView,
          taxiServiceFragmentCheckLicenseButton, taxiServiceFragmentHintTextView,
          taxiServiceFragmentIliTextView, taxiServiceFragmentScanBarcodeButton,
          taxiServiceFragmentScanBarcodeTextView, taxiServiceFragmentTaxiNumber,
          taxiServiceFragmentTaxiNumberTextView);
    }
    // id still holds the last id tried, so only the first missing view is reported; for example,
    // if the check-license button is found but the hint text view is not, the message names a
    // resource of the form package:id/taxi_service_fragment_hint_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
