/*
 * Holds typed references to the views of the mojzg_info_fragment layout, so callers can use them
 * without looking each one up again. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind finds each required child by id in a fixed order and wraps the two included sub-layouts in
 * their own bindings. It then hands everything to the private constructor, which only stores the
 * references. The first view that cannot be found stops the lookup and raises an exception that
 * names its id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class MojzgInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fontSettings;

  @NonNull
  public final ImageView markAllAsRead;

  @NonNull
  public final RecyclerView mojzgInfoFragmentRecyclerView;

  @NonNull
  public final LayoutNoDataBinding noDataView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabToolBarBinding toolBar;

  private MojzgInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fontSettings, @NonNull ImageView markAllAsRead,
      @NonNull RecyclerView mojzgInfoFragmentRecyclerView, @NonNull LayoutNoDataBinding noDataView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabToolBarBinding toolBar) {
    this.rootView = rootView;
    this.fontSettings = fontSettings;
    this.markAllAsRead = markAllAsRead;
    this.mojzgInfoFragmentRecyclerView = mojzgInfoFragmentRecyclerView;
    this.noDataView = noDataView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MojzgInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach is the only safe combination here, because the three-argument
    // overload calls addView on the parent whenever attaching is requested.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MojzgInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned root is the layout's
    // own top view and not the parent; attaching is then done by hand. If a caller asks to attach
    // while passing a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.mojzg_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MojzgInfoFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each break jumps past the end of this labelled block to the throw below, so reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.font_settings;
      ImageView fontSettings = ViewBindings.findChildViewById(rootView, id);
      if (fontSettings == null) {
        break missingId;
      }

      id = R.id.mark_all_as_read;
      ImageView markAllAsRead = ViewBindings.findChildViewById(rootView, id);
      if (markAllAsRead == null) {
        break missingId;
      }

      id = R.id.mojzg_info_fragment_recycler_view;
      RecyclerView mojzgInfoFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mojzgInfoFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      // This view is fetched as a plain View because it is the root of an included layout, which
      // gets its own binding just below.
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws in the same way if
      // one of them is missing.
      LayoutNoDataBinding binding_noDataView = LayoutNoDataBinding.bind(noDataView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // toolBar is also an included layout, so the field holds its binding rather than the raw
      // view.
      TabToolBarBinding binding_toolBar = TabToolBarBinding.bind(toolBar);

      // The cast fails with ClassCastException if bind receives a root that is not a
      // ConstraintLayout.
      return new MojzgInfoFragmentBinding((ConstraintLayout) rootView, fontSettings, markAllAsRead,
          mojzgInfoFragmentRecyclerView, binding_noDataView, swipeRefreshLayout, binding_toolBar);
    }
    // getResourceName gives the full name, in the form package:id/entry, so a missing tool_bar is
    // reported by its name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
