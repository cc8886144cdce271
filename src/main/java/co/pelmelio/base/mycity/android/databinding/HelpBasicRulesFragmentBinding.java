/*
 * Binds the help_basic_rules_fragment layout, whose root is itself a WebView with no children to
 * look up. bind checks the argument for null and then uses the root view as both the root and the
 * named field.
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

public final class HelpBasicRulesFragmentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView helpBasicRuleWebView;

  /**
   * Both arguments receive the same object from bind.
   */
  private HelpBasicRulesFragmentBinding(@NonNull WebView rootView,
      @NonNull WebView helpBasicRuleWebView) {
    this.rootView = rootView;
    this.helpBasicRuleWebView = helpBasicRuleWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBasicRulesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBasicRulesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, so parent must be non-null then.
    View root = inflater.inflate(R.layout.help_basic_rules_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBasicRulesFragmentBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only guard, and it reports a
    // null argument as a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root element is the named view, so no search is needed; a root that is not a WebView
    // throws ClassCastException here.
    WebView helpBasicRuleWebView = (WebView) rootView;

    return new HelpBasicRulesFragmentBinding((WebView) rootView, helpBasicRuleWebView);
  }
}
