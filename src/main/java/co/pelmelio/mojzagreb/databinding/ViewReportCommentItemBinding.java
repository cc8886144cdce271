/*
 * Holds typed references to the four views of one comment row in the view_report_comment_item
 * layout, under a FrameLayout root. Callers either inflate the layout, which then runs bind on the
 * new root, or pass an already inflated root straight to bind. bind checks the four children in a
 * fixed order and stops at the first absent one, so only that one is named in the thrown error.
 * After a successful return every field is non-null.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class ViewReportCommentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView reportDetailCommentAuthor;

  @NonNull
  public final ImageView reportDetailCommentImage;

  @NonNull
  public final TextView reportDetailCommentMessage;

  @NonNull
  public final TextView reportDetailCommentTime;

  private ViewReportCommentItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView reportDetailCommentAuthor, @NonNull ImageView reportDetailCommentImage,
      @NonNull TextView reportDetailCommentMessage, @NonNull TextView reportDetailCommentTime) {
    this.rootView = rootView;
    this.reportDetailCommentAuthor = reportDetailCommentAuthor;
    this.reportDetailCommentImage = reportDetailCommentImage;
    this.reportDetailCommentMessage = reportDetailCommentMessage;
    this.reportDetailCommentTime = reportDetailCommentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins the parent solely through
    // addView when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_report_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break on the first null lookup; id still holds that lookup's
    // ID, so the code after the block can name it.
    missingId: {
      id = R.id.report_detail_comment_author;
      TextView reportDetailCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailCommentAuthor == null) {
        break missingId;
      }

      id = R.id.report_detail_comment_image;
      ImageView reportDetailCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailCommentImage == null) {
        break missingId;
      }

      id = R.id.report_detail_comment_message;
      TextView reportDetailCommentMessage = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailCommentMessage == null) {
        break missingId;
      }

      id = R.id.report_detail_comment_time;
      TextView reportDetailCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailCommentTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ViewReportCommentItemBinding((FrameLayout) rootView, reportDetailCommentAuthor,
          reportDetailCommentImage, reportDetailCommentMessage, reportDetailCommentTime);
    }
    // getResourceName turns the int ID into a package:type/entry string for the exception text,
    // e.g. one ending in id/report_detail_comment_time when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
