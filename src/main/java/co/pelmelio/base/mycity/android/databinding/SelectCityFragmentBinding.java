/*
 * Wraps a layout whose root view is itself the list, so the binding holds one object under two
 * names. The layout can be inflated through either inflate overload, both of which end in bind, or
 * an existing view can be passed straight to bind.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pelmelio.base.mycity.android.R;

/** View binding for the {@code select_city_fragment} layout. */
public final class SelectCityFragmentBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView selectCityFragmentListview;

  private SelectCityFragmentBinding(@NonNull ListView rootView,
      @NonNull ListView selectCityFragmentListview) {
    this.rootView = rootView;
    this.selectCityFragmentListview = selectCityFragmentListview;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater give the root layout params
    // that suit parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.select_city_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityFragmentBinding bind(@NonNull View rootView) {
    // Guards against a null root despite the annotation, failing with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so this cast and the one below refer to the same object, and a root of
    // any other type throws ClassCastException.
    ListView selectCityFragmentListview = (ListView) rootView;

    return new SelectCityFragmentBinding((ListView) rootView, selectCityFragmentListview);
  }
}
