/*
 * Gives typed access to the fragment_pois layout: a RecyclerView and an included toolbar layout.
 * The inflate overloads inflate the layout and hand the result to bind, which can also wrap a view
 * that is already inflated. bind looks up recycler_view, then finds the root of the included
 * layout under toolbar and passes it to WebPageToolbarBinding.bind. A missing id ends bind with a
 * NullPointerException naming it.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of fragment_pois. toolbar is the included web_page_toolbar, bound through its own class.
 */
public final class FragmentPoisBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WebPageToolbarBinding toolbar;

  /**
   * This is called only from bind, after both views are found and the nested binding is built.
   */
  private FragmentPoisBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull WebPageToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pois, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if recycler_view is absent, the message names it and
    // toolbar is never looked up.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is looked up as a plain View because only the included root carries the toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WebPageToolbarBinding binding_toolbar = WebPageToolbarBinding.bind(toolbar);

      return new FragmentPoisBinding((LinearLayout) rootView, recyclerView, binding_toolbar);
    }
    // This point is reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
