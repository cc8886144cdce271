/*
 * Binds the create_report_fragment layout, a LinearLayout root with seventeen named descendants.
 * The layout holds edit fields for title, address and description, a type spinner, an anonymous
 * checkbox, a map, a location progress bar with its text, a report button, a toolbar, card
 * containers, a scroll view and a footer. inflate builds the tree and passes it to bind. bind
 * resolves every descendant by id, one after another, and constructs the binding only when none is
 * missing. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException naming that id. Callers then use the public final fields directly; the
 * binding holds no other state.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import co.pelmelio.base.mycity.android.R;

import com.google.android.gms.maps.MapView;

/**
 * Every field is non-null once constructed, because bind returns a binding only after all
 * seventeen lookups have succeeded.
 */
public final class CreateReportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The footer is bound as a RelativeLayout even though the root is a LinearLayout; each view's
   * declared type comes from its own element in the layout.
   */
  @NonNull
  public final RelativeLayout createReportFragmentFooter;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText editTitle;

  /**
   * The progress bar and the text view are bound as separate views, so a caller can change each
   * one without the other.
   */
  @NonNull
  public final ProgressBar locationProgressBar;

  @NonNull
  public final TextView locationText;

  /**
   * Bound like any other child view; this class does nothing else with the map.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The five CardView fields are the wrapping containers for the type, title, description, address
   * and location sections, each bound by its own id.
   */
  @NonNull
  public final CardView reportAddressContainer;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final CardView reportDescriptionContainer;

  @NonNull
  public final CardView reportLocationContainer;

  @NonNull
  public final ScrollView reportScrollview;

  @NonNull
  public final CardView reportTitleContainer;

  @NonNull
  public final CardView reportTypeContainer;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final AppCompatCheckBox switchAnonymous;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order matches the field order, and bind must pass the arguments in that same
   * order; swapping two views of the same type, such as two EditTexts or two CardViews, would
   * still compile but wire the wrong view.
   */
  private CreateReportFragmentBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root LinearLayout's layout_ attributes from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false builds layout params from parent without adding the view; a true
    // attachToParent then calls addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.create_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateReportFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Worked case: if map_view, the seventh lookup, is missing, the first six succeed, id is left
    // at R.id.map_view, and the exception message ends with that id's package-qualified resource
    // name.
    missingId: {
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

      // Searched under this root only, like every lookup here, so the result depends only on what
      // this layout inflated.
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

      // Uses the same R.id.toolbar as CreateReportActivityBinding, but findChildViewById searches
      // only under this fragment's root, so it finds this layout's own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seventeen lookups succeeded to reach here; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new CreateReportFragmentBinding((LinearLayout) rootView, createReportFragmentFooter,
          editAddress, editDescription, editTitle, locationProgressBar, locationText, mapView,
          reportAddressContainer, reportButton, reportDescriptionContainer, reportLocationContainer,
          reportScrollview, reportTitleContainer, reportTypeContainer, spinnerType, switchAnonymous,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
