/*
 * Gives typed access to the views of the eservice_menu_fragment layout, so callers do not look
 * them up by id. Both inflate overloads inflate the layout and then call bind, and bind can also
 * wrap a view that is already inflated. bind looks up five child views by id and passes them to
 * the private constructor. If any of them is absent, bind throws instead of returning a binding
 * that is only partly filled.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of eservice_menu_fragment: the category header, shared with the home tile in the
 * transition, and the list of its e-services.
 */
public final class EserviceMenuFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout whose root is
   * some other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ListView serviceFragmentList;

  @NonNull
  public final Toolbar toolbar;

  private EserviceMenuFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryContainer, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryName, @NonNull ListView serviceFragmentList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.serviceFragmentList = serviceFragmentList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EserviceMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, so the
    // layout_ attributes on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EserviceMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. Attachment
    // is always false here and is done by addView below, so passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.eservice_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EserviceMenuFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each lookup, so a null result breaks out of this block with id still
    // naming the view that was missing. Lookups run in alphabetical order of id name. If
    // category_icon and toolbar are both absent, the checks stop at category_icon and only that
    // name reaches the message.
    missingId: {
      id = R.id.category_container;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EserviceMenuFragmentBinding((LinearLayout) rootView, categoryContainer,
          categoryIcon, categoryName, serviceFragmentList, toolbar);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
