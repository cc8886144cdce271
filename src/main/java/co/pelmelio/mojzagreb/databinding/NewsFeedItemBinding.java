/*
 * Gives typed access to the views of the news_feed_item layout: four text views, two image views
 * and the CardView root. The inflate methods inflate the layout and pass it to bind. bind finds
 * six children by id in a fixed order, throwing on the first one that is missing. The root itself
 * serves as reportNewFeed, so that field and getRoot() refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class NewsFeedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CardView reportNewFeed;

  @NonNull
  public final ImageView resolvedImage;

  private NewsFeedItemBinding(@NonNull CardView rootView, @NonNull TextView addressText,
      @NonNull TextView dateText, @NonNull TextView descriptionText, @NonNull ImageView image,
      @NonNull TextView nameText, @NonNull CardView reportNewFeed,
      @NonNull ImageView resolvedImage) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.image = image;
    this.nameText = nameText;
    this.reportNewFeed = reportNewFeed;
    this.resolvedImage = resolvedImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no container layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the CardView root is what comes back; when attaching is
    // requested it is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.news_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedItemBinding bind(@NonNull View rootView) {
    int id;
    // If image is missing, id holds R.id.image at the break, and the message reads "Missing
    // required view with ID: " followed by that id's package:id/image name.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // reportNewFeed is not looked up: it is the root cast to CardView, so it can never be
      // missing, but the cast throws ClassCastException for a root of another type.
      CardView reportNewFeed = (CardView) rootView;

      // resolved_image is checked after the root cast, so a wrong root type is reported before a
      // missing resolved image.
      id = R.id.resolved_image;
      ImageView resolvedImage = ViewBindings.findChildViewById(rootView, id);
      if (resolvedImage == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as reportNewFeed, so both fields hold
      // the same CardView.
      return new NewsFeedItemBinding((CardView) rootView, addressText, dateText, descriptionText,
          image, nameText, reportNewFeed, resolvedImage);
    }
    // Only a break reaches this line; id then names the first of the six child views that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
