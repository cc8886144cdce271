/*
 * Gives typed access to the fragment_report_news_feed layout. The inflate overloads inflate the
 * layout and call bind, which can also wrap a view that is already inflated. bind looks up an
 * overlay view and the news feed RecyclerView. It then finds the root of the included no-data
 * layout and turns it into a LayoutNoDataBinding, and finally finds the Toolbar. The binding is
 * constructed only if every lookup succeeds. Otherwise bind throws with the id of the first view
 * missing.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of fragment_report_news_feed, rooted at the ConstraintLayout the report menu button joins.
 */
public final class FragmentReportNewsFeedBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as plain View, so any view type is accepted under content_view_overlay.
   */
  @NonNull
  public final View contentViewOverlay;

  @NonNull
  public final RecyclerView newsFeedRecyclerView;

  @NonNull
  public final LayoutNoDataBinding noDataView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * This is called only from bind, after all four lookups have succeeded and the nested binding is
   * built.
   */
  private FragmentReportNewsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentViewOverlay, @NonNull RecyclerView newsFeedRecyclerView,
      @NonNull LayoutNoDataBinding noDataView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.contentViewOverlay = contentViewOverlay;
    this.newsFeedRecyclerView = newsFeedRecyclerView;
    this.noDataView = noDataView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation and is done by addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_news_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportNewsFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id just tried. If news_feed_recycler_view is absent,
    // content_view_overlay passes, and the message names news_feed_recycler_view.
    missingId: {
      id = R.id.content_view_overlay;
      View contentViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (contentViewOverlay == null) {
        break missingId;
      }

      id = R.id.news_feed_recycler_view;
      RecyclerView newsFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // This runs before tool_bar is looked up, so any exception from the nested bind surfaces
      // before the toolbar is checked.
      LayoutNoDataBinding binding_noDataView = LayoutNoDataBinding.bind(noDataView);

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new FragmentReportNewsFeedBinding((ConstraintLayout) rootView, contentViewOverlay,
          newsFeedRecyclerView, binding_noDataView, toolBar);
    }
    // This point is reached only through a break. getResourceName supplies the readable id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
