/*
 * Wraps the shared_eservices_list_view layout, whose root is itself the ListView. With no children
 * to look up, bind only checks for null and casts, and both fields end up pointing at the same
 * object.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pelmelio.mojzagreb.R;

public final class SharedEservicesListViewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView serviceFragmentList;

  /**
   * Both arguments are the same ListView when called from bind.
   */
  private SharedEservicesListViewBinding(@NonNull ListView rootView,
      @NonNull ListView serviceFragmentList) {
    this.rootView = rootView;
    this.serviceFragmentList = serviceFragmentList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedEservicesListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedEservicesListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shared_eservices_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedEservicesListViewBinding bind(@NonNull View rootView) {
    // No lookup follows that would fail on a null root, so this check is what keeps a null root
    // out of the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    ListView serviceFragmentList = (ListView) rootView;

    return new SharedEservicesListViewBinding((ListView) rootView, serviceFragmentList);
  }
}
