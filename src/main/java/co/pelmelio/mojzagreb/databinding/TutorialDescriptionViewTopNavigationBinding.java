/*
 * Binds the tutorial_description_view_top_navigation layout to typed fields: a ConstraintLayout
 * root, a Barrier, a CardView description container with its TextView, and next and previous
 * ImageViews. Callers either inflate the layout or pass an existing root to bind. bind resolves
 * the five ids in a fixed order, barrier first, and returns an instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class TutorialDescriptionViewTopNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is required like any other child, so bind fails if the layout omits it, even
   * though a Barrier is a ConstraintLayout helper rather than visible content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView descriptionContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView previousImage;

  private TutorialDescriptionViewTopNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CardView descriptionContainer,
      @NonNull TextView descriptionText, @NonNull ImageView nextImage,
      @NonNull ImageView previousImage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.descriptionContainer = descriptionContainer;
    this.descriptionText = descriptionText;
    this.nextImage = nextImage;
    this.previousImage = previousImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialDescriptionViewTopNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDescriptionViewTopNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as this layout's ConstraintLayout; the
    // separate addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_description_view_top_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialDescriptionViewTopNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.description_container;
      CardView descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.next_image;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.previous_image;
      ImageView previousImage = ViewBindings.findChildViewById(rootView, id);
      if (previousImage == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what backs the @NonNull on each
      // field; the cast requires the layout's root to be a ConstraintLayout.
      return new TutorialDescriptionViewTopNavigationBinding((ConstraintLayout) rootView, barrier,
          descriptionContainer, descriptionText, nextImage, previousImage);
    }
    // getResourceName turns the stored int id into a readable name, such as package:id/barrier
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
