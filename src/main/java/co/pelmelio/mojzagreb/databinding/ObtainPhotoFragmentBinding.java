/*
 * Gives typed access to the two text views and the toolbar of the obtain_photo_fragment layout,
 * whose root is a LinearLayout. Either inflate method ends in bind, which finds the three views by
 * id in order and passes them to the private constructor. The first view that is missing ends the
 * lookup with an exception naming its id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class ObtainPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoSourceFragmentCamera;

  @NonNull
  public final TextView photoSourceFragmentGallery;

  @NonNull
  public final Toolbar toolbar;

  private ObtainPhotoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoSourceFragmentCamera, @NonNull TextView photoSourceFragmentGallery,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.photoSourceFragmentCamera = photoSourceFragmentCamera;
    this.photoSourceFragmentGallery = photoSourceFragmentGallery;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObtainPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the LinearLayout is returned without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObtainPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the method returns the layout root; when
    // attaching is requested it is added by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.obtain_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObtainPhotoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order is camera, gallery, toolbar; only the first missing view is reported.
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

      // The toolbar field is the AndroidX appcompat Toolbar, so the view found under this id has
      // to be of that class for the assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ObtainPhotoFragmentBinding((LinearLayout) rootView, photoSourceFragmentCamera,
          photoSourceFragmentGallery, toolbar);
    }
    // The resource name of the failed id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
