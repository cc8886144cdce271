/*
 * Binds item_city_district: text views for a district's name, president, telephone and e-mail,
 * plus a LinearLayout meant to hold further rows. inflate creates the view and passes it to bind,
 * which checks five ids in alphabetical order and throws on the first one that is absent. This
 * class only holds a reference to localCommitteeContainer and never adds children to it.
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
 * Views of item_city_district: a district's contact and the container for its local committees.
 */
public final class ItemCityDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  /**
   * Only referenced here; nothing in this class adds or removes its children.
   */
  @NonNull
  public final LinearLayout localCommitteeContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView president;

  @NonNull
  public final TextView telephone;

  /**
   * The constructor is private, so instances come only from bind after all five lookups succeed.
   */
  private ItemCityDistrictBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull LinearLayout localCommitteeContainer, @NonNull TextView name,
      @NonNull TextView president, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.email = email;
    this.localCommitteeContainer = localCommitteeContainer;
    this.name = name;
    this.president = president;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityDistrictBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the earliest missing id is reported. For example, a layout lacking both president and
    // telephone reports president and never looks up telephone.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.local_committee_container;
      // The generic lookup casts on assignment, so an element with this id that is not a
      // LinearLayout throws a ClassCastException.
      LinearLayout localCommitteeContainer = ViewBindings.findChildViewById(rootView, id);
      if (localCommitteeContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.president;
      TextView president = ViewBindings.findChildViewById(rootView, id);
      if (president == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemCityDistrictBinding((LinearLayout) rootView, email, localCommitteeContainer,
          name, president, telephone);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
