/*
 * Binds the web_page_activity layout, a LinearLayout root containing a Toolbar and two TextViews,
 * to final fields. The inflate overloads produce the tree and call bind, while bind alone works on
 * a root inflated elsewhere. All three children are required. They are checked toolbar first, then
 * the first text, then the second, and the first one missing ends the call with
 * NullPointerException.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class WebPageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar webPageActivityToolbar;

  @NonNull
  public final TextView webPageActivityToolbarFirstText;

  @NonNull
  public final TextView webPageActivityToolbarSecondText;

  private WebPageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar webPageActivityToolbar, @NonNull TextView webPageActivityToolbarFirstText,
      @NonNull TextView webPageActivityToolbarSecondText) {
    this.rootView = rootView;
    this.webPageActivityToolbar = webPageActivityToolbar;
    this.webPageActivityToolbarFirstText = webPageActivityToolbarFirstText;
    this.webPageActivityToolbarSecondText = webPageActivityToolbarSecondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: with no parent, the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the subtree below rootView, so the two text views are found
      // even if they sit inside the toolbar rather than directly under the root.
      id = R.id.web_page_activity_toolbar;
      Toolbar webPageActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webPageActivityToolbar == null) {
        break missingId;
      }

      id = R.id.web_page_activity_toolbar_first_text;
      TextView webPageActivityToolbarFirstText = ViewBindings.findChildViewById(rootView, id);
      if (webPageActivityToolbarFirstText == null) {
        break missingId;
      }

      id = R.id.web_page_activity_toolbar_second_text;
      TextView webPageActivityToolbarSecondText = ViewBindings.findChildViewById(rootView, id);
      if (webPageActivityToolbarSecondText == null) {
        break missingId;
      }

      return new WebPageActivityBinding((LinearLayout) rootView, webPageActivityToolbar,
          webPageActivityToolbarFirstText, webPageActivityToolbarSecondText);
    }
    // id holds whichever of the three IDs failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
