/*
 * Holds typed references to the views of the map_activity layout, so callers need no separate
 * lookup for each view. An instance comes from one of the two inflate methods or from bind on a
 * root that is already inflated, and both inflate methods end in bind. bind finds each required
 * child by id and throws at once if any is absent. The root is cast to LinearLayout, so the
 * layout's top element must be one.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of map_activity: the toolbar with its two title lines and the fragment frame.
 */
public final class MapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapActivityFirstTitle;

  @NonNull
  public final FrameLayout mapActivityFrame;

  @NonNull
  public final TextView mapActivitySecondTitle;

  @NonNull
  public final Toolbar mapActivityToolbar;

  /**
   * Private, so instances come only from bind, and only after all four views have been found; no
   * field is ever null.
   */
  private MapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mapActivityFirstTitle, @NonNull FrameLayout mapActivityFrame,
      @NonNull TextView mapActivitySecondTitle, @NonNull Toolbar mapActivityToolbar) {
    this.rootView = rootView;
    this.mapActivityFirstTitle = mapActivityFirstTitle;
    this.mapActivityFrame = mapActivityFrame;
    this.mapActivitySecondTitle = mapActivitySecondTitle;
    this.mapActivityToolbar = mapActivityToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent, while a non-null
    // parent still supplies layout params; bind needs that root.
    View root = inflater.inflate(R.layout.map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so after a break the id names the missing view.
    // Views are checked in the order first title, frame, second title, toolbar, and the first one
    // missing is reported.
    missingId: {
      id = R.id.map_activity_first_title;
      TextView mapActivityFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityFirstTitle == null) {
        break missingId;
      }

      id = R.id.map_activity_frame;
      FrameLayout mapActivityFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityFrame == null) {
        break missingId;
      }

      id = R.id.map_activity_second_title;
      TextView mapActivitySecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapActivitySecondTitle == null) {
        break missingId;
      }

      id = R.id.map_activity_toolbar;
      Toolbar mapActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MapActivityBinding((LinearLayout) rootView, mapActivityFirstTitle,
          mapActivityFrame, mapActivitySecondTitle, mapActivityToolbar);
    }
    // getResourceName gives the "package:type/entry" form, so a missing frame yields a message
    // ending in "id/map_activity_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
