/*
 * Binds a report detail layout with a FrameLayout root and twelve required children: three edit
 * texts, six text views, two image views and one button. The inflate overloads produce a root and
 * pass it to bind, which looks up each child by id in the order written. The first lookup that
 * fails ends the sequence and raises a NullPointerException naming that id. Because the
 * constructor is private and called only after all twelve lookups succeed, any instance has all
 * its public fields set to non-null views.
 */
package co.pelmelio.base.mycity.android.databinding;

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

import co.pelmelio.base.mycity.android.R;

/** View binding for the {@code view_report_item_inner} layout. */
public final class ViewReportItemInnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Reachable only from bind, which supplies every child, so the fields are assigned once and
   * never reassigned.
   */
  private ViewReportItemInnerBinding(@NonNull FrameLayout rootView,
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
  public static ViewReportItemInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportItemInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater applies parent's layout params to the root without attaching it, and attaching
    // is decided separately below.
    View root = inflater.inflate(R.layout.view_report_item_inner, parent, false);
    // Taking this branch needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportItemInnerBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported: if both report_detail_status and
    // report_detail_title are absent, the nine earlier lookups succeed, id is left at
    // report_detail_status when the break runs, and the message names status while the title
    // lookup never runs.
    missingId: {
      id = R.id.report_detail_checked;
      // Lookup is generic and casts to the declared type, so a view under this id that is not an
      // EditText throws ClassCastException instead of taking the missing-id path; the same holds
      // for every lookup below.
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

      // The two image views have distinct ids and are found and stored separately, and neither
      // lookup depends on the other.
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

      id = R.id.report_detail_title;
      TextView reportDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, and a root that is not a FrameLayout
      // throws ClassCastException at this point rather than the NullPointerException used for
      // missing children.
      return new ViewReportItemInnerBinding((FrameLayout) rootView, reportDetailChecked,
          reportDetailCheckedText, reportDetailCreateComment, reportDetailDescription,
          reportDetailInputAddress, reportDetailIrregularity, reportDetailLocationText,
          reportDetailReportImage, reportDetailReportResolvedImage, reportDetailStatus,
          reportDetailTimeText, reportDetailTitle);
    }
    // Converts the id that failed into its package:type/entry resource name so that the exception
    // message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
