/*
 * Holds typed references to the views of the report-creation layout, whose root is a LinearLayout
 * and which includes a MapView among its children. The two inflate overloads inflate
 * R.layout.create_report_fragment and pass the result to bind; bind can also wrap a view inflated
 * elsewhere. bind looks up eighteen child ids in a fixed order and constructs the binding only if
 * every lookup succeeds; otherwise it throws a NullPointerException that names the first id not
 * found, so callers never receive a binding with a null field.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co._2cs.mycity.android.widgets.MapView;
import co.pelmelio.mojzagreb.R;

/**
 * Immutable after construction: each field is final and is assigned once from the views bind
 * found.
 */
public final class CreateReportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerMarker;

  @NonNull
  public final RelativeLayout createReportFragmentFooter;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ProgressBar locationProgressBar;

  @NonNull
  public final TextView locationText;

  /**
   * Typed as the imported MapView class rather than a framework view, so a view with this id in
   * the layout must be that class or a subclass, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView reportAddressContainer;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final CardView reportDescriptionContainer;

  @NonNull
  public final CardView reportLocationContainer;

  /**
   * A child of the root LinearLayout looked up like the others; the binding does not tell which of
   * the other views sit inside this ScrollView.
   */
  @NonNull
  public final ScrollView reportScrollview;

  @NonNull
  public final CardView reportTitleContainer;

  @NonNull
  public final CardView reportTypeContainer;

  /**
   * Only the view reference is held here; adapter and selection state live on the Spinner and are
   * set by whoever uses the binding.
   */
  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final AppCompatCheckBox switchAnonymous;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the single way in, and every instance has passed all eighteen null checks.
   * The positional arguments include five CardViews and three EditTexts, so reordering any of them
   * compiles but binds the wrong view to a field.
   */
  private CreateReportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerMarker,
      @NonNull RelativeLayout createReportFragmentFooter, @NonNull EditText editAddress,
      @NonNull EditText editDescription, @NonNull EditText editTitle,
      @NonNull ProgressBar locationProgressBar, @NonNull TextView locationText,
      @NonNull MapView mapView, @NonNull CardView reportAddressContainer,
      @NonNull Button reportButton, @NonNull CardView reportDescriptionContainer,
      @NonNull CardView reportLocationContainer, @NonNull ScrollView reportScrollview,
      @NonNull CardView reportTitleContainer, @NonNull CardView reportTypeContainer,
      @NonNull Spinner spinnerType, @NonNull AppCompatCheckBox switchAnonymous,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.centerMarker = centerMarker;
    this.createReportFragmentFooter = createReportFragmentFooter;
    this.editAddress = editAddress;
    this.editDescription = editDescription;
    this.editTitle = editTitle;
    this.locationProgressBar = locationProgressBar;
    this.locationText = locationText;
    this.mapView = mapView;
    this.reportAddressContainer = reportAddressContainer;
    this.reportButton = reportButton;
    this.reportDescriptionContainer = reportDescriptionContainer;
    this.reportLocationContainer = reportLocationContainer;
    this.reportScrollview = reportScrollview;
    this.reportTitleContainer = reportTitleContainer;
    this.reportTypeContainer = reportTypeContainer;
    this.spinnerType = spinnerType;
    this.switchAnonymous = switchAnonymous;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the return type to LinearLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so the root's layout_ attributes produce no LayoutParams until a caller
   * adds the view somewhere.
   */
  @NonNull
  public static CreateReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static CreateReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the new view; a non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.create_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation runs after any attach, so a failing bind throws while the view stays added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all eighteen ids; lookups stop at the first id that
   * is not found.
   */
  @NonNull
  public static CreateReportFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path after it can read which id was being
    // looked up.
    int id;
    // Each break leaves this block and skips the return, so the exception below runs only when a
    // lookup returned null.
    missingId: {
      id = R.id.centerMarker;
      ImageView centerMarker = ViewBindings.findChildViewById(rootView, id);
      if (centerMarker == null) {
        break missingId;
      }

      id = R.id.create_report_fragment_footer;
      RelativeLayout createReportFragmentFooter = ViewBindings.findChildViewById(rootView, id);
      if (createReportFragmentFooter == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_description;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.location_progress_bar;
      ProgressBar locationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (locationProgressBar == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the declared type at this
      // assignment, so a view with this id that is not a MapView throws ClassCastException here
      // rather than being reported as absent.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.report_address_container;
      CardView reportAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportAddressContainer == null) {
        break missingId;
      }

      id = R.id.report_button;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.report_description_container;
      CardView reportDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.report_location_container;
      CardView reportLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportLocationContainer == null) {
        break missingId;
      }

      id = R.id.report_scrollview;
      ScrollView reportScrollview = ViewBindings.findChildViewById(rootView, id);
      if (reportScrollview == null) {
        break missingId;
      }

      id = R.id.report_title_container;
      CardView reportTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleContainer == null) {
        break missingId;
      }

      id = R.id.report_type_container;
      CardView reportTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeContainer == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.switch_anonymous;
      AppCompatCheckBox switchAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (switchAnonymous == null) {
        break missingId;
      }

      // R.id.toolbar is one app-wide constant, shared with the comment layout's toolbar id, so the
      // same integer is looked up in both bindings, each within its own root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new CreateReportFragmentBinding((LinearLayout) rootView, centerMarker,
          createReportFragmentFooter, editAddress, editDescription, editTitle,
          locationProgressBar, locationText, mapView, reportAddressContainer, reportButton,
          reportDescriptionContainer, reportLocationContainer, reportScrollview,
          reportTitleContainer, reportTypeContainer, spinnerType, switchAnonymous, toolbar);
    }
    // id still holds the value that failed, so the message names it in package:id/entry form; for
    // example, if map_view is absent, the message ends in id/map_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
