/*
 * Wraps the view_report_fragment layout, a RelativeLayout root holding a ListView and a Toolbar,
 * and exposes both as non-null fields. inflate builds the tree and delegates to bind, which throws
 * NullPointerException naming the first child ID it cannot find.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class ViewReportFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView reportDetailList;

  @NonNull
  public final Toolbar toolbar;

  private ViewReportFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView reportDetailList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.reportDetailList = reportDetailList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so whether the root joins parent depends only on attachToParent
    // below.
    View root = inflater.inflate(R.layout.view_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the toolbar, so if both are missing the error names
      // report_detail_list.
      id = R.id.report_detail_list;
      ListView reportDetailList = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ViewReportFragmentBinding((RelativeLayout) rootView, reportDetailList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
