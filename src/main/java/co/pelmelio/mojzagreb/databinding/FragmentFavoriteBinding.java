/*
 * Gives typed access to the views of the fragment_favorite layout. The inflate overloads inflate
 * the layout and call bind, which looks up three plain views and one included layout. The included
 * layout's root, found under tool_bar, is passed to TabToolBarBinding.bind so that its own views
 * are reached through the nested binding. The first missing view in lookup order stops bind with
 * an exception.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of fragment_favorite. toolBar is the included tab_tool_bar, bound through its own class.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ListView serviceFragmentList;

  @NonNull
  public final TabToolBarBinding toolBar;

  /**
   * bind calls this only after every lookup has succeeded and the nested toolbar binding has been
   * built.
   */
  private FragmentFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryName, @NonNull ListView serviceFragmentList,
      @NonNull TabToolBarBinding toolBar) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.serviceFragmentList = serviceFragmentList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by addView below, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id last tried, so a break leaves the name of the missing view ready for the
    // message. Ids are checked alphabetically, from category_icon through tool_bar.
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.service_fragment_list;
      ListView serviceFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (serviceFragmentList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // This is looked up as a plain View because only the root of the included layout carries the
      // tool_bar id. Its children are found later by the nested binding.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // This runs only after the tool_bar root was found, so TabToolBarBinding.bind never receives
      // null from this call.
      TabToolBarBinding binding_toolBar = TabToolBarBinding.bind(toolBar);

      return new FragmentFavoriteBinding((LinearLayout) rootView, categoryIcon, categoryName,
          serviceFragmentList, binding_toolBar);
    }
    // This point is reached only by a break. getResourceName turns the id into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
