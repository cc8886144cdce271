/*
 * Binds item_category, whose FrameLayout root wraps an inner LinearLayout plus an icon and a name
 * text. inflate makes the view and passes it to bind. bind requires icon, item_category_container
 * and name in that order and throws naming the first one it cannot find. The root is a
 * FrameLayout, so getRoot and the constructor use that type, not LinearLayout.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of item_category: one category tile of the home pager.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is an inner LinearLayout with its own id, separate from rootView.
   */
  @NonNull
  public final LinearLayout itemCategoryContainer;

  @NonNull
  public final TextView name;

  /**
   * The constructor is private, so every instance has already passed bind's three null checks.
   */
  private ItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout itemCategoryContainer, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemCategoryContainer = itemCategoryContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params that match the parent's type while
    // keeping it detached. addView runs only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being checked, so a missing name is reported only after icon and the
    // container have both been found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_category_container;
      LinearLayout itemCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting to FrameLayout throws a ClassCastException if the layout's root element is some
      // other type.
      return new ItemCategoryBinding((FrameLayout) rootView, icon, itemCategoryContainer, name);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
