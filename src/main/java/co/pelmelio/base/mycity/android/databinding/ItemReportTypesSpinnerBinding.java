/*
 * Binds the item_report_types_spinner layout, whose only view is a TextView root. bind does no id
 * lookup; it casts the root and stores it both as the root and as text1, so both fields name one
 * TextView.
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

public final class ItemReportTypesSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; setting its text changes what the inflated view displays.
   */
  @NonNull
  public final TextView text1;

  private ItemReportTypesSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTypesSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTypesSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; a true attachToParent then calls addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_report_types_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTypesSpinnerBinding bind(@NonNull View rootView) {
    // The only validation bind performs; a null argument produces a NullPointerException labelled
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Assumes the layout root is a TextView; otherwise this cast throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemReportTypesSpinnerBinding((TextView) rootView, text1);
  }
}
