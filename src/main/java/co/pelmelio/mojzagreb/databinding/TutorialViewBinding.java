/*
 * Binds the tutorial_view layout to typed final fields: a ConstraintLayout with top, bottom, left
 * and right background views, a focus ImageView, a FrameLayout description container, and next and
 * previous views. inflate creates the tree and passes its root to bind. bind resolves the eight
 * ids one after another and stops at the first that is missing, throwing a NullPointerException
 * with its resource name. Only a complete set produces an instance.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class TutorialViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup; the same holds for
   * leftBackground, next, previous, rightBackground and topBackground.
   */
  @NonNull
  public final View bottomBackground;

  /**
   * Here description_container must be a FrameLayout, whereas the description-view bindings in
   * this package expect a CardView under the same id; which class is checked depends on which
   * binding's bind receives the root.
   */
  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final ImageView focusView;

  @NonNull
  public final View leftBackground;

  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final View rightBackground;

  @NonNull
  public final View topBackground;

  private TutorialViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBackground,
      @NonNull FrameLayout descriptionContainer, @NonNull ImageView focusView,
      @NonNull View leftBackground, @NonNull View next, @NonNull View previous,
      @NonNull View rightBackground, @NonNull View topBackground) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.descriptionContainer = descriptionContainer;
    this.focusView = focusView;
    this.leftBackground = leftBackground;
    this.next = next;
    this.previous = previous;
    this.rightBackground = rightBackground;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets this layout's root, then added to parent only
    // on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tutorial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.description_container;
      // The assignment casts the generic result, so a description_container that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.focus_view;
      ImageView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.left_background;
      View leftBackground = ViewBindings.findChildViewById(rootView, id);
      if (leftBackground == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.right_background;
      View rightBackground = ViewBindings.findChildViewById(rootView, id);
      if (rightBackground == null) {
        break missingId;
      }

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      return new TutorialViewBinding((ConstraintLayout) rootView, bottomBackground,
          descriptionContainer, focusView, leftBackground, next, previous, rightBackground,
          topBackground);
    }
    // The checks run in sequence and the block exits at the first failure, so a root missing both
    // focus_view and top_background reports only focus_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
