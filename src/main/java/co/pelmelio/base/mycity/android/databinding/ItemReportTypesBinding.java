/*
 * Binds the item_report_types layout, which consists of a single TextView root. inflate creates
 * that view and bind wraps it; the root and text1 fields refer to the same TextView.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pelmelio.base.mycity.android.R;

/**
 * Holds one view under two names: getRoot for the framework and text1 for callers setting the
 * text.
 */
public final class ItemReportTypesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemReportTypesBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the TextView are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; adding the view happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTypesBinding bind(@NonNull View rootView) {
    // Explicit null check, since bind does no child lookup that would otherwise catch a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made because the root is the view; a root of another type throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemReportTypesBinding((TextView) rootView, text1);
  }
}
