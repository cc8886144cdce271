/*
 * Binds the help_activity layout: a LinearLayout root holding a toolbar, a TabLayout and a
 * ViewPager. inflate creates the tree and passes it to bind. bind finds each of the three views by
 * id, in declaration order, and builds the binding only when all are found. The first one missing
 * stops the search, and a NullPointerException names its resource id.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.pelmelio.base.mycity.android.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds direct references to the three views; it does not link the tabs to the pager, which
 * callers must do through these fields.
 */
public final class HelpActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar helpActivityToolbar;

  /**
   * A Material Components TabLayout, so the layout must declare this id with that library's
   * widget.
   */
  @NonNull
  public final TabLayout helpPageTab;

  /**
   * The AndroidX ViewPager, not ViewPager2; the layout element's type must match or the generic
   * lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final ViewPager helpViewPager;

  private HelpActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar helpActivityToolbar,
      @NonNull TabLayout helpPageTab, @NonNull ViewPager helpViewPager) {
    this.rootView = rootView;
    this.helpActivityToolbar = helpActivityToolbar;
    this.helpPageTab = helpPageTab;
    this.helpViewPager = helpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The toolbar is checked first, so a layout missing both the toolbar and the pager reports
    // help_activity_toolbar.
    missingId: {
      id = R.id.help_activity_toolbar;
      Toolbar helpActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpActivityToolbar == null) {
        break missingId;
      }

      id = R.id.help_page_tab;
      TabLayout helpPageTab = ViewBindings.findChildViewById(rootView, id);
      if (helpPageTab == null) {
        break missingId;
      }

      id = R.id.help_view_pager;
      ViewPager helpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (helpViewPager == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the root to be a LinearLayout.
      return new HelpActivityBinding((LinearLayout) rootView, helpActivityToolbar, helpPageTab,
          helpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
