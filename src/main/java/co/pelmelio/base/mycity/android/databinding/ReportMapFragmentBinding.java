/*
 * Wraps a report_map_fragment tree whose one required view is a Google Maps MapView. bind checks
 * for it before building the instance, and both inflate overloads end there.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

import com.google.android.gms.maps.MapView;

/**
 * Binds report_map_fragment: a LinearLayout root holding the MapView google_map.
 */
public final class ReportMapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's own MapView, not the one in co._2cs.mycity.android.widgets, so a view
   * of that subclass under google_map is still accepted.
   */
  @NonNull
  public final MapView googleMap;

  private ReportMapFragmentBinding(@NonNull LinearLayout rootView, @NonNull MapView googleMap) {
    this.rootView = rootView;
    this.googleMap = googleMap;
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

  @NonNull
  public static ReportMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not asked to attach, so it returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.report_map_fragment, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportMapFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Only google_map is looked up, so it is the id named when the block is left.
    missingId: {
      id = R.id.google_map;
      MapView googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout.
      return new ReportMapFragmentBinding((LinearLayout) rootView, googleMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
