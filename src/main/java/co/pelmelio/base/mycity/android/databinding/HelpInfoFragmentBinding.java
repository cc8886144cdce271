/*
 * Binds the help_info_fragment layout, whose single view is a WebView that serves as the root.
 * inflate creates it and bind wraps it without searching for children. The root and
 * helpInfoWebView fields therefore refer to the same object.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pelmelio.base.mycity.android.R;

public final class HelpInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView helpInfoWebView;

  private HelpInfoFragmentBinding(@NonNull WebView rootView, @NonNull WebView helpInfoWebView) {
    this.rootView = rootView;
    this.helpInfoWebView = helpInfoWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the WebView's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static HelpInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.help_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpInfoFragmentBinding bind(@NonNull View rootView) {
    // Rejects a null argument up front, labelling the exception rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the named view; a non-WebView root fails this cast with
    // ClassCastException.
    WebView helpInfoWebView = (WebView) rootView;

    return new HelpInfoFragmentBinding((WebView) rootView, helpInfoWebView);
  }
}
