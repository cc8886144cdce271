/*
 * Binds the tutorial_description_view_bottom_navigation layout to typed final fields: a
 * ConstraintLayout root, a CardView description container, its TextView, and next and previous
 * ImageViews. inflate builds the tree first and then delegates to bind. bind looks up the four ids
 * in order under the given root and constructs the object only when every one resolves. The ids
 * match those in the top-navigation binding, and here too description_container must be a
 * CardView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class TutorialDescriptionViewBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView descriptionContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView previousImage;

  private TutorialDescriptionViewBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView descriptionContainer, @NonNull TextView descriptionText,
      @NonNull ImageView nextImage, @NonNull ImageView previousImage) {
    this.rootView = rootView;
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
  public static TutorialDescriptionViewBottomNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDescriptionViewBottomNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned root is this layout's ConstraintLayout even when
    // a parent is passed; the parent then only supplies layout params.
    View root = inflater.inflate(R.layout.tutorial_description_view_bottom_navigation, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialDescriptionViewBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.description_container;
      // The generic result is cast to CardView on assignment, so a view with this id but of
      // another class throws ClassCastException instead of reaching the missing-view exception.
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

      return new TutorialDescriptionViewBottomNavigationBinding((ConstraintLayout) rootView,
          descriptionContainer, descriptionText, nextImage, previousImage);
    }
    // Only the first failed lookup is reported; for example, if next_image is absent,
    // previous_image is never checked and the message names next_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
