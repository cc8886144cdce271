/*
 * Wraps the taxi non-exist result layout in a binding that holds only its LinearLayout root, since
 * no child views are referenced. Both inflate overloads end in bind, which does no lookups.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pelmelio.mojzagreb.R;

public final class TaxiNonExistResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TaxiNonExistResultFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiNonExistResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiNonExistResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.taxi_non_exist_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiNonExistResultFragmentBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null argument would produce a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new TaxiNonExistResultFragmentBinding((LinearLayout) rootView);
  }
}
