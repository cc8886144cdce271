/*
 * Holds typed references to the four required views of a menu_fragment tree: three buttons and the
 * city-name text. Both inflate overloads finish in bind, which checks every view before building
 * the instance, so a binding never carries a null field.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

/**
 * Binds menu_fragment: a LinearLayout root with the city name and the three menu buttons.
 */
public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mainFragmentComplaintNearbyButton;

  @NonNull
  public final Button mainFragmentHelpButton;

  @NonNull
  public final Button mainFragmentReportButton;

  @NonNull
  public final TextView menuFragmentCityName;

  /**
   * Private; instances come only from bind.
   */
  private MenuFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button mainFragmentComplaintNearbyButton, @NonNull Button mainFragmentHelpButton,
      @NonNull Button mainFragmentReportButton, @NonNull TextView menuFragmentCityName) {
    this.rootView = rootView;
    this.mainFragmentComplaintNearbyButton = mainFragmentComplaintNearbyButton;
    this.mainFragmentHelpButton = mainFragmentHelpButton;
    this.mainFragmentReportButton = mainFragmentReportButton;
    this.menuFragmentCityName = menuFragmentCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root against; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent, and bind needs
    // the layout's own root; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The complaint-nearby button is checked first and the city name last. The first view found
    // absent ends the checks, so a layout missing both the help button and the city name reports
    // only the help button.
    missingId: {
      id = R.id.main_fragment_complaint_nearby_button;
      Button mainFragmentComplaintNearbyButton = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentComplaintNearbyButton == null) {
        break missingId;
      }

      id = R.id.main_fragment_help_button;
      Button mainFragmentHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentHelpButton == null) {
        break missingId;
      }

      id = R.id.main_fragment_report_button;
      Button mainFragmentReportButton = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentReportButton == null) {
        break missingId;
      }

      id = R.id.menu_fragment_city_name;
      TextView menuFragmentCityName = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentCityName == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new MenuFragmentBinding((LinearLayout) rootView, mainFragmentComplaintNearbyButton,
          mainFragmentHelpButton, mainFragmentReportButton, menuFragmentCityName);
    }
    // Resolves the numeric id to its full resource name, e.g.
    // package:id/main_fragment_help_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
