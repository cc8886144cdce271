/*
 * Binds the web_page_fragment layout, whose ConstraintLayout root holds a PDFView, a ProgressBar,
 * a WebView and an included toolbar. bind resolves the first two children, then hands the
 * toolbar's view to WebPageToolbarBinding.bind and stores the nested binding instead of the raw
 * view. It resolves the WebView last. Callers reach the toolbar title as toolbar.toolbarTitle.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

import com.github.barteksc.pdfviewer.PDFView;

public final class WebPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding for the included toolbar; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final WebPageToolbarBinding toolbar;

  @NonNull
  public final WebView webPageView;

  private WebPageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull WebPageToolbarBinding toolbar,
      @NonNull WebView webPageView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webPageView = webPageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only used as the root passed to the nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind does its own checks: a missing toolbar_title or a root that is not a
      // Toolbar throws from there, with its own message, before the WebView lookup runs.
      WebPageToolbarBinding binding_toolbar = WebPageToolbarBinding.bind(toolbar);

      id = R.id.web_page_view;
      WebView webPageView = ViewBindings.findChildViewById(rootView, id);
      if (webPageView == null) {
        break missingId;
      }

      // Reached only when all four lookups and the nested bind succeeded.
      return new WebPageFragmentBinding((ConstraintLayout) rootView, pdfView, progressBar,
          binding_toolbar, webPageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
