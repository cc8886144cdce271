/*
 * Gives typed access to the views of the fragment_committee_contact_eservice layout. The inflate
 * overloads inflate the layout and delegate to bind, and bind can also wrap a view that is already
 * inflated. bind looks up seven child views by id, in alphabetical order of their names, and stops
 * at the first one that is absent. The private constructor receives only views that were actually
 * found.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of fragment_committee_contact_eservice: street and building fields, the district list and
 * the optional footer.
 */
public final class FragmentCommitteeContactEserviceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * buildingNumber and streetName are both AutoCompleteTextView fields, and the lookup by id
   * checks that each found view has that type.
   */
  @NonNull
  public final AutoCompleteTextView buildingNumber;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final RecyclerView contactListView;

  /**
   * container and contactContainer are separate LinearLayout fields, found under the ids container
   * and contact_container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AutoCompleteTextView streetName;

  @NonNull
  public final TextView title;

  /**
   * The id for this view is tool_bar, not toolbar, so it is a different id from the one
   * EserviceMenuFragmentBinding looks up.
   */
  @NonNull
  public final Toolbar toolBar;

  private FragmentCommitteeContactEserviceBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView buildingNumber, @NonNull LinearLayout contactContainer,
      @NonNull RecyclerView contactListView, @NonNull LinearLayout container,
      @NonNull AutoCompleteTextView streetName, @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.buildingNumber = buildingNumber;
    this.contactContainer = contactContainer;
    this.contactListView = contactListView;
    this.container = container;
    this.streetName = streetName;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommitteeContactEserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommitteeContactEserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by addView below. A true attachToParent
    // therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_committee_contact_eservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommitteeContactEserviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup just tried. A break therefore leaves the id of the
    // first missing view in it. For example, if contact_list_view is absent, building_number and
    // contact_container pass, and the message names contact_list_view.
    missingId: {
      id = R.id.building_number;
      AutoCompleteTextView buildingNumber = ViewBindings.findChildViewById(rootView, id);
      if (buildingNumber == null) {
        break missingId;
      }

      id = R.id.contact_container;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contact_list_view;
      RecyclerView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.street_name;
      AutoCompleteTextView streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new FragmentCommitteeContactEserviceBinding((LinearLayout) rootView, buildingNumber,
          contactContainer, contactListView, container, streetName, title, toolBar);
    }
    // This point is reached only when a lookup returned null. The resource name gives a readable
    // id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
