/*
 * Binds the mojzg_details_fragment layout: a toolbar, the title, author, date and content texts, a
 * web view, an included link preview and a footer with yes and no image buttons. Both inflate
 * methods inflate without attaching and then call bind. bind looks up all ten views in a fixed
 * order and throws NullPointerException naming the first id it does not find. Callers reach the
 * link preview's inner views through its nested binding rather than through a field here.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of mojzg_details_fragment: a notice or poll, its embedded map or link preview and the vote
 * buttons.
 */
public final class MojzgDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout, not a View; its child views are found by
   * LinkPreviewBinding.bind.
   */
  @NonNull
  public final LinkPreviewBinding linkPreview;

  @NonNull
  public final TextView pollFragmentAuthor;

  @NonNull
  public final TextView pollFragmentContent;

  @NonNull
  public final TextView pollFragmentDate;

  @NonNull
  public final LinearLayout pollFragmentFooterLayout;

  @NonNull
  public final ImageView pollFragmentNo;

  @NonNull
  public final TextView pollFragmentTitle;

  @NonNull
  public final ImageView pollFragmentYes;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webView;

  /**
   * Private: bind is the only caller, and it passes a non-null value for each of the ten views.
   */
  private MojzgDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinkPreviewBinding linkPreview, @NonNull TextView pollFragmentAuthor,
      @NonNull TextView pollFragmentContent, @NonNull TextView pollFragmentDate,
      @NonNull LinearLayout pollFragmentFooterLayout, @NonNull ImageView pollFragmentNo,
      @NonNull TextView pollFragmentTitle, @NonNull ImageView pollFragmentYes,
      @NonNull Toolbar toolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.linkPreview = linkPreview;
    this.pollFragmentAuthor = pollFragmentAuthor;
    this.pollFragmentContent = pollFragmentContent;
    this.pollFragmentDate = pollFragmentDate;
    this.pollFragmentFooterLayout = pollFragmentFooterLayout;
    this.pollFragmentNo = pollFragmentNo;
    this.pollFragmentTitle = pollFragmentTitle;
    this.pollFragmentYes = pollFragmentYes;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MojzgDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MojzgDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it is added to only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mojzg_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MojzgDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The link preview is checked first, then the remaining views in the order listed below. If
    // several are missing, the message names only the first one, because each check overwrites id
    // just before its lookup.
    missingId: {
      id = R.id.link_preview;
      View linkPreview = ViewBindings.findChildViewById(rootView, id);
      if (linkPreview == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include's root is found, before the later views are
      // checked.
      LinkPreviewBinding binding_linkPreview = LinkPreviewBinding.bind(linkPreview);

      id = R.id.poll_fragment_author;
      TextView pollFragmentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (pollFragmentAuthor == null) {
        break missingId;
      }

      id = R.id.poll_fragment_content;
      TextView pollFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (pollFragmentContent == null) {
        break missingId;
      }

      id = R.id.poll_fragment_date;
      TextView pollFragmentDate = ViewBindings.findChildViewById(rootView, id);
      if (pollFragmentDate == null) {
        break missingId;
      }

      id = R.id.poll_fragment_footer_layout;
      LinearLayout pollFragmentFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollFragmentFooterLayout == null) {
        break missingId;
      }

      id = R.id.poll_fragment_no;
      ImageView pollFragmentNo = ViewBindings.findChildViewById(rootView, id);
      if (pollFragmentNo == null) {
        break missingId;
      }

      id = R.id.poll_fragment_title;
      TextView pollFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollFragmentTitle == null) {
        break missingId;
      }

      id = R.id.poll_fragment_yes;
      ImageView pollFragmentYes = ViewBindings.findChildViewById(rootView, id);
      if (pollFragmentYes == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MojzgDetailsFragmentBinding((LinearLayout) rootView, binding_linkPreview,
          pollFragmentAuthor, pollFragmentContent, pollFragmentDate, pollFragmentFooterLayout,
          pollFragmentNo, pollFragmentTitle, pollFragmentYes, toolBar, webView);
    }
    // With id set by the failed check, the message ends with that view's entry name, such as
    // "id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
