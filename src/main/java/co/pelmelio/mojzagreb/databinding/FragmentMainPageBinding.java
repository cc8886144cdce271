/*
 * Gives typed access to the two views of the fragment_main_page layout: a FrameLayout container
 * and a TabLayout. The inflate overloads inflate the layout and pass the result to bind, which can
 * also wrap a view that is already inflated. bind looks up both views and constructs the binding
 * only when both exist. Otherwise it throws with the id of the first one missing.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the main page: the frame holding the tab containers and the tab bar below it.
 */
public final class FragmentMainPageBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainPageContainer;

  @NonNull
  public final TabLayout mainPageTabLayout;

  /**
   * bind calls this only after both lookups have succeeded.
   */
  private FragmentMainPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainPageContainer,
      @NonNull TabLayout mainPageTabLayout) {
    this.rootView = rootView;
    this.mainPageContainer = mainPageContainer;
    this.mainPageTabLayout = mainPageTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. addView below attaches when asked, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in it. The container
    // is checked before the tab layout.
    missingId: {
      id = R.id.main_page_container;
      FrameLayout mainPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainPageContainer == null) {
        break missingId;
      }

      id = R.id.main_page_tab_layout;
      TabLayout mainPageTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPageTabLayout == null) {
        break missingId;
      }

      return new FragmentMainPageBinding((LinearLayout) rootView, mainPageContainer, mainPageTabLayout);
    }
    // This point is reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
