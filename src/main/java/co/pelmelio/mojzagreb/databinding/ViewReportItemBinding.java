/*
 * Gives typed access to the twelve child views of the view_report_item layout under a FrameLayout
 * root: three EditTexts, six TextViews, two ImageViews and a Button. Either inflate path ends in
 * bind, which resolves each child by resource ID in the fixed order written below and returns a
 * holder only when all twelve are present. A missing child aborts the whole bind with
 * NullPointerException naming that child, so a partly bound holder is never returned. The fields
 * are final and set once in the private constructor, so a new layout tree needs a new bind call.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class ViewReportItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three EditText fields are typed by their declared class; if the view found under such an
   * ID is of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText reportDetailChecked;

  @NonNull
  public final TextView reportDetailCheckedText;

  @NonNull
  public final Button reportDetailCreateComment;

  @NonNull
  public final TextView reportDetailDescription;

  @NonNull
  public final TextView reportDetailInputAddress;

  @NonNull
  public final EditText reportDetailIrregularity;

  @NonNull
  public final TextView reportDetailLocationText;

  @NonNull
  public final ImageView reportDetailReportImage;

  @NonNull
  public final ImageView reportDetailReportResolvedImage;

  @NonNull
  public final EditText reportDetailStatus;

  @NonNull
  public final TextView reportDetailTimeText;

  @NonNull
  public final TextView reportDetailTitle;

  private ViewReportItemBinding(@NonNull FrameLayout rootView,
      @NonNull EditText reportDetailChecked, @NonNull TextView reportDetailCheckedText,
      @NonNull Button reportDetailCreateComment, @NonNull TextView reportDetailDescription,
      @NonNull TextView reportDetailInputAddress, @NonNull EditText reportDetailIrregularity,
      @NonNull TextView reportDetailLocationText, @NonNull ImageView reportDetailReportImage,
      @NonNull ImageView reportDetailReportResolvedImage, @NonNull EditText reportDetailStatus,
      @NonNull TextView reportDetailTimeText, @NonNull TextView reportDetailTitle) {
    this.rootView = rootView;
    this.reportDetailChecked = reportDetailChecked;
    this.reportDetailCheckedText = reportDetailCheckedText;
    this.reportDetailCreateComment = reportDetailCreateComment;
    this.reportDetailDescription = reportDetailDescription;
    this.reportDetailInputAddress = reportDetailInputAddress;
    this.reportDetailIrregularity = reportDetailIrregularity;
    this.reportDetailLocationText = reportDetailLocationText;
    this.reportDetailReportImage = reportDetailReportImage;
    this.reportDetailReportResolvedImage = reportDetailReportResolvedImage;
    this.reportDetailStatus = reportDetailStatus;
    this.reportDetailTimeText = reportDetailTimeText;
    this.reportDetailTitle = reportDetailTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; with false,
    // parent may be null and the root is returned unattached.
    View root = inflater.inflate(R.layout.view_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on any break it identifies the view just found missing;
    // if both image views were missing, only report_detail_report_image is named because it is
    // checked first.
    missingId: {
      id = R.id.report_detail_checked;
      EditText reportDetailChecked = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailChecked == null) {
        break missingId;
      }

      id = R.id.report_detail_checked_text;
      TextView reportDetailCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailCheckedText == null) {
        break missingId;
      }

      id = R.id.report_detail_create_comment;
      Button reportDetailCreateComment = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailCreateComment == null) {
        break missingId;
      }

      id = R.id.report_detail_description;
      TextView reportDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailDescription == null) {
        break missingId;
      }

      id = R.id.report_detail_input_address;
      TextView reportDetailInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailInputAddress == null) {
        break missingId;
      }

      id = R.id.report_detail_irregularity;
      EditText reportDetailIrregularity = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailIrregularity == null) {
        break missingId;
      }

      id = R.id.report_detail_location_text;
      TextView reportDetailLocationText = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailLocationText == null) {
        break missingId;
      }

      id = R.id.report_detail_report_image;
      ImageView reportDetailReportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailReportImage == null) {
        break missingId;
      }

      id = R.id.report_detail_report_resolved_image;
      ImageView reportDetailReportResolvedImage = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailReportResolvedImage == null) {
        break missingId;
      }

      id = R.id.report_detail_status;
      EditText reportDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailStatus == null) {
        break missingId;
      }

      id = R.id.report_detail_time_text;
      TextView reportDetailTimeText = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailTimeText == null) {
        break missingId;
      }

      // Last required child; passing this check means all twelve lookups succeeded.
      id = R.id.report_detail_title;
      TextView reportDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; same-typed neighbours, such
      // as the two ImageViews, would be swapped without any error if reordered.
      return new ViewReportItemBinding((FrameLayout) rootView, reportDetailChecked,
          reportDetailCheckedText, reportDetailCreateComment, reportDetailDescription,
          reportDetailInputAddress, reportDetailIrregularity, reportDetailLocationText,
          reportDetailReportImage, reportDetailReportResolvedImage, reportDetailStatus,
          reportDetailTimeText, reportDetailTitle);
    }
    // Runs only after a break out of missingId, since the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
