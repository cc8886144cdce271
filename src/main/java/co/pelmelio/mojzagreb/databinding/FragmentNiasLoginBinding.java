/*
 * Gives typed access to the fragment_nias_login layout: a WebView and an included toolbar layout.
 * The inflate overloads inflate the layout and call bind, which can also wrap a view that is
 * already inflated. bind looks up the WebView, then finds the root of the included layout under
 * tool_bar and passes it to TabToolBarBinding.bind. If either id is absent, bind throws with that
 * id's name.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Binding for the NIAS log-in tab. toolBar is the included tab_tool_bar, bound as its own
 * binding.
 */
public final class FragmentNiasLoginBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView niasLoginWebView;

  @NonNull
  public final TabToolBarBinding toolBar;

  /**
   * This is called only from bind, after both lookups have returned views and the nested binding
   * exists.
   */
  private FragmentNiasLoginBinding(@NonNull LinearLayout rootView,
      @NonNull WebView niasLoginWebView,
      @NonNull TabToolBarBinding toolBar) {
    this.rootView = rootView;
    this.niasLoginWebView = niasLoginWebView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNiasLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNiasLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by addView below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nias_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNiasLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The WebView is checked before the toolbar. id keeps the id just tried, so a break names the
    // one that was missing.
    missingId: {
      id = R.id.nias_login_web_view;
      WebView niasLoginWebView = ViewBindings.findChildViewById(rootView, id);
      if (niasLoginWebView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // This is a plain View, because the nested binding finds the included layout's own children.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      TabToolBarBinding binding_toolBar = TabToolBarBinding.bind(toolBar);

      return new FragmentNiasLoginBinding((LinearLayout) rootView, niasLoginWebView, binding_toolBar);
    }
    // This point is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
