/*
 * Binds a comment row with a FrameLayout root and four child views: three text views and one
 * image. Both inflate overloads hand the inflated root to bind. bind looks up each child by id in
 * a fixed order, and the first lookup that fails ends the sequence, so the resulting
 * NullPointerException names only that id. A binding is built only when all four lookups succeed,
 * so every public field is non-null in any instance.
 */
package co.pelmelio.base.mycity.android.databinding;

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

import co.pelmelio.base.mycity.android.R;

/** View binding for the {@code view_report_comment_item} layout. */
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
    // The root takes layout params from parent when parent is given, but is attached only in the
    // step below.
    View root = inflater.inflate(R.layout.view_report_comment_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break always leaves id at the view that was not
    // found; if the author is found but the image is missing, the message names
    // report_detail_comment_image and the message and time lookups never run.
    missingId: {
      id = R.id.report_detail_comment_author;
      // The generic lookup casts to the declared type, so an id bound to a view of another type
      // throws ClassCastException instead of falling through to the missing-id path.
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

      // The root cast runs only after all four children are found, and it throws
      // ClassCastException if the root is not a FrameLayout.
      return new ViewReportCommentItemBinding((FrameLayout) rootView, reportDetailCommentAuthor,
          reportDetailCommentImage, reportDetailCommentMessage, reportDetailCommentTime);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
