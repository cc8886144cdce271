/*
 * Binds an activity layout whose LinearLayout root holds a toolbar. Either inflate overload
 * produces a view for bind. bind looks the toolbar up by id and builds the binding if it finds it;
 * if it does not, control leaves the labelled block, and a NullPointerException is thrown that
 * carries the resource name of the missing id.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

/** View binding for the {@code view_report_activity} layout. */
public final class ViewReportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar reportDetailToolbar;

  private ViewReportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar reportDetailToolbar) {
    this.rootView = rootView;
    this.reportDetailToolbar = reportDetailToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params without being attached, and addView below attaches it
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportActivityBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this block with break skips the return, so the lines after the block run only on a
    // failed lookup, with id still holding the id that was not found.
    missingId: {
      id = R.id.report_detail_toolbar;
      // The search covers the root's children and their descendants, and a view with this id that
      // is not a Toolbar throws ClassCastException here.
      Toolbar reportDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailToolbar == null) {
        break missingId;
      }

      return new ViewReportActivityBinding((LinearLayout) rootView, reportDetailToolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
