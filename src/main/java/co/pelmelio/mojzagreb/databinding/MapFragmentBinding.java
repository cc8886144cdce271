/*
 * Binds the map_fragment layout: a MapView, the frame holding it and an included toolbar layout.
 * The toolbar's own children are bound through WebPageToolbarBinding. Both inflate methods lead to
 * bind, which throws NullPointerException naming the first required id it cannot find, and the
 * root must be a LinearLayout.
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

import com.google.android.gms.maps.MapView;

/**
 * Views of map_fragment: the map inside the frame that overlays are added to.
 */
public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapFragment;

  @NonNull
  public final FrameLayout mapFrameLayout;

  @NonNull
  public final WebPageToolbarBinding toolbar;

  private MapFragmentBinding(@NonNull LinearLayout rootView, @NonNull MapView mapFragment,
      @NonNull FrameLayout mapFrameLayout, @NonNull WebPageToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mapFragment = mapFragment;
    this.mapFrameLayout = mapFrameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run map, frame, then toolbar, and the first one missing ends the block with its id
      // still in id.
      id = R.id.map_fragment;
      MapView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.map_frame_layout;
      FrameLayout mapFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included toolbar's root is looked up here, by the id of the include; the lookups
      // of its children are left to WebPageToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WebPageToolbarBinding binding_toolbar = WebPageToolbarBinding.bind(toolbar);

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new MapFragmentBinding((LinearLayout) rootView, mapFragment, mapFrameLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
