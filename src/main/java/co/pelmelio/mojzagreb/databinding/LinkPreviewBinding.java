/*
 * Binds link_preview: a title, two URL text views, an image and a progress bar under a
 * LinearLayout root. inflate creates the view and calls bind, which looks up the five children in
 * the alphabetical order of their ids and returns only when all of them exist. A missing child
 * stops the scan and raises a NullPointerException naming that child's resource. When the layout
 * sits inside a larger one, an enclosing binding can pass the found view to bind here, so these
 * five checks then run as part of that outer binding.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of link_preview: the preview of a linked page, included in mojzg_details_fragment.
 */
public final class LinkPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkPreviewFullUrl;

  @NonNull
  public final ImageView linkPreviewImage;

  /**
   * This class only stores the progress bar; it never changes its visibility or progress, and
   * neither does it load the image.
   */
  @NonNull
  public final ProgressBar linkPreviewProgressBar;

  @NonNull
  public final TextView linkPreviewTitle;

  /**
   * The field name follows its id, link_review_home_url, which is spelled differently from the
   * other link_preview_ ids, so a rename has to keep both sides in step.
   */
  @NonNull
  public final TextView linkReviewHomeUrl;

  /**
   * The constructor is private, so instances come only from bind after all five lookups succeed.
   */
  private LinkPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView linkPreviewFullUrl,
      @NonNull ImageView linkPreviewImage, @NonNull ProgressBar linkPreviewProgressBar,
      @NonNull TextView linkPreviewTitle, @NonNull TextView linkReviewHomeUrl) {
    this.rootView = rootView;
    this.linkPreviewFullUrl = linkPreviewFullUrl;
    this.linkPreviewImage = linkPreviewImage;
    this.linkPreviewProgressBar = linkPreviewProgressBar;
    this.linkPreviewTitle = linkPreviewTitle;
    this.linkReviewHomeUrl = linkReviewHomeUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below runs when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. For example, if link_preview_progress_bar is absent, the
    // full-URL and image checks pass first and the message then names the progress bar.
    missingId: {
      id = R.id.link_preview_full_url;
      TextView linkPreviewFullUrl = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewFullUrl == null) {
        break missingId;
      }

      id = R.id.link_preview_image;
      ImageView linkPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewImage == null) {
        break missingId;
      }

      id = R.id.link_preview_progress_bar;
      // The generic lookup casts on assignment, so an element with this id that is not a
      // ProgressBar throws a ClassCastException.
      ProgressBar linkPreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewProgressBar == null) {
        break missingId;
      }

      id = R.id.link_preview_title;
      TextView linkPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewTitle == null) {
        break missingId;
      }

      id = R.id.link_review_home_url;
      TextView linkReviewHomeUrl = ViewBindings.findChildViewById(rootView, id);
      if (linkReviewHomeUrl == null) {
        break missingId;
      }

      // The root cast requires link_preview's top element to be a LinearLayout.
      return new LinkPreviewBinding((LinearLayout) rootView, linkPreviewFullUrl, linkPreviewImage,
          linkPreviewProgressBar, linkPreviewTitle, linkReviewHomeUrl);
    }
    // Only a break reaches this line, so id is one of the five looked-up ids and is resolved to
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
