/*
 * Gives typed access to the name and description text views of the poi_detail_item layout, plus
 * its LinearLayout root. Only the two text views are looked up by id. The container field is the
 * root itself, so it and getRoot() return the same object. A missing text view ends bind with an
 * exception naming its id.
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

public final class PoiDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout poiDetailItemContainer;

  private PoiDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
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
  public static PoiDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so the LinearLayout root is returned either way;
    // a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.poi_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // description is checked before name, so if both are missing only description is named.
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

      // No lookup is needed because the container is the root; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout poiDetailItemContainer = (LinearLayout) rootView;

      return new PoiDetailItemBinding((LinearLayout) rootView, description, name,
          poiDetailItemContainer);
    }
    // Reached only when one of the two text views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
