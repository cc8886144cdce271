/*
 * Wraps layout_no_data, whose root is itself a TextView, so bind has no children to look up; it
 * checks the view for null and casts it.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pelmelio.mojzagreb.R;

/**
 * Binding for layout_no_data, a single text with no child views to look up.
 */
public final class LayoutNoDataBinding implements ViewBinding {
  /**
   * The root and only view, returned as a TextView by getRoot.
   */
  @NonNull
  private final TextView rootView;

  private LayoutNoDataBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. It is added to parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // This explicit check runs even though the parameter is marked @NonNull, because the
    // annotation does not stop a null at run time; the exception message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed in is not a TextView.
    return new LayoutNoDataBinding((TextView) rootView);
  }
}
