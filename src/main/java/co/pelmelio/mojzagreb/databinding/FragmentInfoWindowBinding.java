/*
 * Gives typed access to the fragment_info_window layout: two text views and a LinearLayout, under
 * the ids description, name and poiDetailItemContainer. The inflate overloads inflate the layout
 * and call bind, which can also wrap a view that is already inflated. bind looks up the three
 * views in order and constructs the binding only when all three exist. Otherwise it throws with
 * the first missing id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of fragment_info_window: a point of interest with a container for its property rows.
 */
public final class FragmentInfoWindowBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  /**
   * Unlike the other ids here, poiDetailItemContainer is written in camel case, so
   * R.id.poiDetailItemContainer is the exact name the layout has to use.
   */
  @NonNull
  public final LinearLayout poiDetailItemContainer;

  /**
   * This is called only from bind, after all three lookups have returned views.
   */
  private FragmentInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView name, @NonNull LinearLayout poiDetailItemContainer) {
    this.rootView = rootView;
    this.description = description;
    this.name = name;
    this.poiDetailItemContainer = poiDetailItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation and is done by addView below, so passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id of the lookup in progress, so a break hands the id of the missing view to
    // the message. For example, if name is absent, description passes, and the message names name.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poiDetailItemContainer;
      LinearLayout poiDetailItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailItemContainer == null) {
        break missingId;
      }

      return new FragmentInfoWindowBinding((LinearLayout) rootView, description, name,
          poiDetailItemContainer);
    }
    // This point is reached only by a break. getResourceName turns the numeric id into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
