/*
 * Wraps the report_statistics_item layout, a ConstraintLayout root holding two TextViews and an
 * ImageView. The root is exposed twice, as getRoot and as the reportIrregularities field, both the
 * same object. inflate builds the tree and passes it to bind. bind takes the root as
 * reportIrregularities without a lookup, then resolves the three child ids in order. It builds the
 * binding only if all three exist and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class ReportStatisticsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout reportIrregularities;

  @NonNull
  public final TextView reportIrregularitiesContentText;

  @NonNull
  public final ImageView reportIrregularitiesIcon;

  @NonNull
  public final TextView reportIrregularitiesTitle;

  private ReportStatisticsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reportIrregularities,
      @NonNull TextView reportIrregularitiesContentText,
      @NonNull ImageView reportIrregularitiesIcon,
      @NonNull TextView reportIrregularitiesTitle) {
    this.rootView = rootView;
    this.reportIrregularities = reportIrregularities;
    this.reportIrregularitiesContentText = reportIrregularitiesContentText;
    this.reportIrregularitiesIcon = reportIrregularitiesIcon;
    this.reportIrregularitiesTitle = reportIrregularitiesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ReportStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the explicit addView below adds the root, once.
    View root = inflater.inflate(R.layout.report_statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportStatisticsItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root carries this id, and findChildViewById only searches children, so the root is
      // cast directly; this entry can never be the missing one, but a root that is not a
      // ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout reportIrregularities = (ConstraintLayout) rootView;

      // From here the lookups run in order, and a break leaves id naming the first child that was
      // not found.
      id = R.id.report_irregularities_content_text;
      TextView reportIrregularitiesContentText = ViewBindings.findChildViewById(rootView, id);
      if (reportIrregularitiesContentText == null) {
        break missingId;
      }

      id = R.id.report_irregularities_icon;
      ImageView reportIrregularitiesIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIrregularitiesIcon == null) {
        break missingId;
      }

      id = R.id.report_irregularities_title;
      TextView reportIrregularitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportIrregularitiesTitle == null) {
        break missingId;
      }

      // Passes the same root twice: once as the root and once as reportIrregularities.
      return new ReportStatisticsItemBinding((ConstraintLayout) rootView, reportIrregularities,
          reportIrregularitiesContentText, reportIrregularitiesIcon, reportIrregularitiesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
