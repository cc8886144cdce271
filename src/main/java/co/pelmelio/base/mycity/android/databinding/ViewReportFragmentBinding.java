/*
 * Binds a fragment layout whose RelativeLayout root contains a list view. Both inflate overloads
 * pass the inflated view to bind. bind looks the list up by id among the root's descendants and
 * wraps both views on success; on failure, control leaves the labelled block, and the id's
 * resource name goes into a NullPointerException.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

/** View binding for the {@code view_report_fragment} layout. */
public final class ViewReportFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView reportDetailList;

  private ViewReportFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView reportDetailList) {
    this.rootView = rootView;
    this.reportDetailList = reportDetailList;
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
    // Inflating with parent but without attaching gives the root layout params for parent, and
    // addView then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps over the return to the error path, and id then holds the id
    // that could not be found.
    missingId: {
      id = R.id.report_detail_list;
      // The list must be a descendant of the root, not the root itself, and a view with this id
      // that is not a ListView throws ClassCastException.
      ListView reportDetailList = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ViewReportFragmentBinding((RelativeLayout) rootView, reportDetailList);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
