/*
 * Binds the view_eredar_report_item layout, rooted in a FrameLayout, to fourteen typed final
 * fields: nine TextViews, three EditTexts for deadline, number and status (each with a matching
 * TextView), a comment Button and an ImageView. Both inflate overloads build the tree from
 * R.layout.view_eredar_report_item and pass the root to bind. bind resolves each id in a fixed
 * order and builds the object through the private constructor only once all fourteen are found. A
 * missing id ends the lookups and raises a NullPointerException naming it, so a caller never gets
 * a partly filled binding.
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

public final class ViewEredarReportItemBinding implements ViewBinding {
  /**
   * This is the FrameLayout root that getRoot returns; the cast in bind requires the layout's root
   * element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView eredarReportCommunalIrregularity;

  /**
   * Declared as EditText, so the deadline, number and status ids must each resolve to an EditText;
   * a plain TextView there would make bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final EditText eredarReportDetailDeadline;

  @NonNull
  public final TextView eredarReportDetailDeadlineText;

  @NonNull
  public final EditText eredarReportDetailNumber;

  @NonNull
  public final TextView eredarReportDetailNumberText;

  @NonNull
  public final EditText eredarReportDetailStatus;

  @NonNull
  public final TextView eredarReportDetailStatusText;

  @NonNull
  public final TextView eredarReportLocationDescription;

  @NonNull
  public final Button reportDetailCreateComment;

  @NonNull
  public final TextView reportDetailDescription;

  @NonNull
  public final TextView reportDetailLocationText;

  @NonNull
  public final ImageView reportDetailReportImage;

  @NonNull
  public final TextView reportDetailTimeText;

  @NonNull
  public final TextView viewReportItemDescription;

  /**
   * Private so that the only way in is bind, after each of the fourteen references has passed its
   * null check.
   */
  private ViewEredarReportItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView eredarReportCommunalIrregularity,
      @NonNull EditText eredarReportDetailDeadline,
      @NonNull TextView eredarReportDetailDeadlineText, @NonNull EditText eredarReportDetailNumber,
      @NonNull TextView eredarReportDetailNumberText, @NonNull EditText eredarReportDetailStatus,
      @NonNull TextView eredarReportDetailStatusText,
      @NonNull TextView eredarReportLocationDescription,
      @NonNull Button reportDetailCreateComment, @NonNull TextView reportDetailDescription,
      @NonNull TextView reportDetailLocationText, @NonNull ImageView reportDetailReportImage,
      @NonNull TextView reportDetailTimeText, @NonNull TextView viewReportItemDescription) {
    this.rootView = rootView;
    this.eredarReportCommunalIrregularity = eredarReportCommunalIrregularity;
    this.eredarReportDetailDeadline = eredarReportDetailDeadline;
    this.eredarReportDetailDeadlineText = eredarReportDetailDeadlineText;
    this.eredarReportDetailNumber = eredarReportDetailNumber;
    this.eredarReportDetailNumberText = eredarReportDetailNumberText;
    this.eredarReportDetailStatus = eredarReportDetailStatus;
    this.eredarReportDetailStatusText = eredarReportDetailStatusText;
    this.eredarReportLocationDescription = eredarReportLocationDescription;
    this.reportDetailCreateComment = reportDetailCreateComment;
    this.reportDetailDescription = reportDetailDescription;
    this.reportDetailLocationText = reportDetailLocationText;
    this.reportDetailReportImage = reportDetailReportImage;
    this.reportDetailTimeText = reportDetailTimeText;
    this.viewReportItemDescription = viewReportItemDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEredarReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container's layout params are applied to the FrameLayout root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEredarReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params here; attaching happens in the
    // next step so that bind receives the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.view_eredar_report_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEredarReportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break leaves the block with id still set to the lookup that failed, skipping the
    // constructor call.
    missingId: {
      id = R.id.eredar_report_communal_irregularity;
      TextView eredarReportCommunalIrregularity = ViewBindings.findChildViewById(rootView, id);
      if (eredarReportCommunalIrregularity == null) {
        break missingId;
      }

      id = R.id.eredar_report_detail_deadline;
      EditText eredarReportDetailDeadline = ViewBindings.findChildViewById(rootView, id);
      if (eredarReportDetailDeadline == null) {
        break missingId;
      }

      id = R.id.eredar_report_detail_deadline_text;
      TextView eredarReportDetailDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (eredarReportDetailDeadlineText == null) {
        break missingId;
      }

      id = R.id.eredar_report_detail_number;
      EditText eredarReportDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (eredarReportDetailNumber == null) {
        break missingId;
      }

      id = R.id.eredar_report_detail_number_text;
      TextView eredarReportDetailNumberText = ViewBindings.findChildViewById(rootView, id);
      if (eredarReportDetailNumberText == null) {
        break missingId;
      }

      id = R.id.eredar_report_detail_status;
      EditText eredarReportDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (eredarReportDetailStatus == null) {
        break missingId;
      }

      id = R.id.eredar_report_detail_status_text;
      TextView eredarReportDetailStatusText = ViewBindings.findChildViewById(rootView, id);
      if (eredarReportDetailStatusText == null) {
        break missingId;
      }

      id = R.id.eredar_report_location_description;
      TextView eredarReportLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (eredarReportLocationDescription == null) {
        break missingId;
      }

      // The lookup order only decides which id is reported when several are missing; when every
      // view exists, the result is the same in any order.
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

      id = R.id.report_detail_location_text;
      TextView reportDetailLocationText = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailLocationText == null) {
        break missingId;
      }

      // Typed as ImageView, so this id must resolve to an ImageView or a subclass.
      id = R.id.report_detail_report_image;
      ImageView reportDetailReportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailReportImage == null) {
        break missingId;
      }

      id = R.id.report_detail_time_text;
      TextView reportDetailTimeText = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailTimeText == null) {
        break missingId;
      }

      id = R.id.view_report_item_description;
      TextView viewReportItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewReportItemDescription == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; many share the TextView type,
      // so swapping two of them would still compile and bind the wrong views to the fields.
      return new ViewEredarReportItemBinding((FrameLayout) rootView,
          eredarReportCommunalIrregularity, eredarReportDetailDeadline,
          eredarReportDetailDeadlineText, eredarReportDetailNumber, eredarReportDetailNumberText,
          eredarReportDetailStatus, eredarReportDetailStatusText, eredarReportLocationDescription,
          reportDetailCreateComment, reportDetailDescription, reportDetailLocationText,
          reportDetailReportImage, reportDetailTimeText, viewReportItemDescription);
    }
    // For example, if every view exists except report_detail_time_text, the first twelve lookups
    // pass, id holds R.id.report_detail_time_text, and the message names a resource such as
    // package:id/report_detail_time_text; view_report_item_description is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
