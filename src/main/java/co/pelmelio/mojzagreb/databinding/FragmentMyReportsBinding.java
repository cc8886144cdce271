/*
 * Gives typed access to the fragment_my_reports layout, which has a ConstraintLayout root. Both
 * inflate overloads inflate the layout and call bind, and bind can also wrap a view that is
 * already inflated. bind looks up six plain views and one included layout in alphabetical order of
 * id. It passes the included root, found under no_data_view, to LayoutNoDataBinding.bind to get a
 * nested binding. The first absent id ends bind with a NullPointerException.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of fragment_my_reports: the profile, log-out, the report list and the no-data view.
 */
public final class FragmentMyReportsBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so this layout's root must be one, unlike the
   * LinearLayout roots used by several other bindings.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed only as View, so the lookup accepts any view type under content_view_overlay.
   */
  @NonNull
  public final View contentViewOverlay;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final RecyclerView myReportsRecyclerView;

  /**
   * This holds the nested binding of the included layout, not the included view itself.
   */
  @NonNull
  public final LayoutNoDataBinding noDataView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView userName;

  /**
   * bind calls this only after every lookup has succeeded and the nested binding has been built.
   */
  private FragmentMyReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentViewOverlay, @NonNull TextView email, @NonNull Button logOutButton,
      @NonNull RecyclerView myReportsRecyclerView, @NonNull LayoutNoDataBinding noDataView,
      @NonNull Toolbar toolBar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.contentViewOverlay = contentViewOverlay;
    this.email = email;
    this.logOutButton = logOutButton;
    this.myReportsRecyclerView = myReportsRecyclerView;
    this.noDataView = noDataView;
    this.toolBar = toolBar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break names the first missing view. For example, if
    // log_out_button is absent, content_view_overlay and email pass, and the message names
    // log_out_button.
    missingId: {
      id = R.id.content_view_overlay;
      View contentViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (contentViewOverlay == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.log_out_button;
      Button logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.my_reports_recycler_view;
      RecyclerView myReportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myReportsRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      // This is looked up as a plain View because only the included layout's root carries
      // no_data_view.
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The nested bind runs before tool_bar and user_name are looked up, so any exception it
      // throws surfaces before those two are checked.
      LayoutNoDataBinding binding_noDataView = LayoutNoDataBinding.bind(noDataView);

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentMyReportsBinding((ConstraintLayout) rootView, contentViewOverlay, email,
          logOutButton, myReportsRecyclerView, binding_noDataView, toolBar, userName);
    }
    // This point is reached only by a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
