/*
 * Holds the two required TextViews of an obtain_photo_fragment tree, the camera and gallery
 * choices. Either inflate overload ends in bind, so a binding exists only after both views were
 * found.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

/**
 * Binds obtain_photo_fragment: a LinearLayout root with the camera and gallery choices.
 */
public final class ObtainPhotoFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoSourceFragmentCamera;

  @NonNull
  public final TextView photoSourceFragmentGallery;

  private ObtainPhotoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoSourceFragmentCamera, @NonNull TextView photoSourceFragmentGallery) {
    this.rootView = rootView;
    this.photoSourceFragmentCamera = photoSourceFragmentCamera;
    this.photoSourceFragmentGallery = photoSourceFragmentGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObtainPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root's layout_ attributes are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObtainPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.obtain_photo_fragment, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObtainPhotoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The camera view is looked up first, so if both are absent the message names the camera view.
    missingId: {
      id = R.id.photo_source_fragment_camera;
      TextView photoSourceFragmentCamera = ViewBindings.findChildViewById(rootView, id);
      if (photoSourceFragmentCamera == null) {
        break missingId;
      }

      id = R.id.photo_source_fragment_gallery;
      TextView photoSourceFragmentGallery = ViewBindings.findChildViewById(rootView, id);
      if (photoSourceFragmentGallery == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast.
      return new ObtainPhotoFragmentBinding((LinearLayout) rootView, photoSourceFragmentCamera,
          photoSourceFragmentGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
