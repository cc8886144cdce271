/*
 * Binds fragment_setting_contact: a LinearLayout root holding a child LinearLayout and a Toolbar.
 * inflate produces the view and calls bind, which checks the container first and the toolbar
 * second. It throws a NullPointerException naming whichever of the two is absent first.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of fragment_setting_contact: the toolbar and the contact block.
 */
public final class FragmentSettingContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the child LinearLayout with the id container, not the same object as rootView, which
   * is the layout's outer LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The constructor is private, so instances come only from bind after both lookups succeed.
   */
  private FragmentSettingContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.container = container;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflating with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The addView below does that only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If container is missing, the method breaks before looking up tool_bar, so only the first
    // absent id is ever reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout and throws a
      // ClassCastException otherwise.
      return new FragmentSettingContactBinding((LinearLayout) rootView, container, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
