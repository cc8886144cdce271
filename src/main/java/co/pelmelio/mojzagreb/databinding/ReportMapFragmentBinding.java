/*
 * Wraps the report_map_fragment layout, a LinearLayout root holding a MapView and a Toolbar.
 * inflate builds the tree and passes it to bind, which looks up both children and throws a
 * NullPointerException naming the first absent id. The MapView is only looked up; nothing here
 * forwards lifecycle calls to it.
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

import com.google.android.gms.maps.MapView;

public final class ReportMapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView googleMap;

  @NonNull
  public final Toolbar toolbar;

  private ReportMapFragmentBinding(@NonNull LinearLayout rootView, @NonNull MapView googleMap,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.googleMap = googleMap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ReportMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.report_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportMapFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The map is looked up before the toolbar, so if both are missing only google_map is named.
    missingId: {
      id = R.id.google_map;
      MapView googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ReportMapFragmentBinding((LinearLayout) rootView, googleMap, toolbar);
    }
    // Formats the failed id as package:type/entry via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
