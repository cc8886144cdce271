/*
 * Gives typed access to the container and four text views of the mojzg_info_unread_item layout,
 * whose root is a CardView. The inflate overloads inflate that layout and pass its root to bind.
 * bind looks up the views by the same ids and in the same order as the read item binding. Because
 * of this, both layouts must declare all five ids, and code that fills one binding can fill the
 * other field by field. A missing view ends the lookup with an exception that names its id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class MojzgInfoUnreadItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout mojzgInfoContainer;

  @NonNull
  public final TextView mojzgInfoItemAuthor;

  @NonNull
  public final TextView mojzgInfoItemContent;

  @NonNull
  public final TextView mojzgInfoItemDate;

  @NonNull
  public final TextView mojzgInfoItemTitle;

  private MojzgInfoUnreadItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout mojzgInfoContainer, @NonNull TextView mojzgInfoItemAuthor,
      @NonNull TextView mojzgInfoItemContent, @NonNull TextView mojzgInfoItemDate,
      @NonNull TextView mojzgInfoItemTitle) {
    this.rootView = rootView;
    this.mojzgInfoContainer = mojzgInfoContainer;
    this.mojzgInfoItemAuthor = mojzgInfoItemAuthor;
    this.mojzgInfoItemContent = mojzgInfoItemContent;
    this.mojzgInfoItemDate = mojzgInfoItemDate;
    this.mojzgInfoItemTitle = mojzgInfoItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MojzgInfoUnreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the CardView is created without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MojzgInfoUnreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource used here is the unread layout; the rest of the flow is identical to the read
    // item binding.
    View root = inflater.inflate(R.layout.mojzg_info_unread_item, parent, false);
    // The view is added by hand, so the method still returns this layout's root, not the parent; a
    // null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MojzgInfoUnreadItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the view that was not found; a normal exit
    // happens only through the return, after all five views exist.
    missingId: {
      id = R.id.mojzg_info_container;
      LinearLayout mojzgInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mojzgInfoContainer == null) {
        break missingId;
      }

      id = R.id.mojzg_info_item_author;
      TextView mojzgInfoItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mojzgInfoItemAuthor == null) {
        break missingId;
      }

      id = R.id.mojzg_info_item_content;
      TextView mojzgInfoItemContent = ViewBindings.findChildViewById(rootView, id);
      if (mojzgInfoItemContent == null) {
        break missingId;
      }

      id = R.id.mojzg_info_item_date;
      TextView mojzgInfoItemDate = ViewBindings.findChildViewById(rootView, id);
      if (mojzgInfoItemDate == null) {
        break missingId;
      }

      // The title is checked last, so if it is missing together with an earlier view, the earlier
      // id is the one reported.
      id = R.id.mojzg_info_item_title;
      TextView mojzgInfoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mojzgInfoItemTitle == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the inflated or supplied root
      // has another type.
      return new MojzgInfoUnreadItemBinding((CardView) rootView, mojzgInfoContainer,
          mojzgInfoItemAuthor, mojzgInfoItemContent, mojzgInfoItemDate, mojzgInfoItemTitle);
    }
    // The resource name, in the form package:id/entry, makes the exception message readable
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
