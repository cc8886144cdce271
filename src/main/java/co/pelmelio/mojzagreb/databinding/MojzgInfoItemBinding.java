/*
 * Gives typed access to the container and four text views of the mojzg_info_item layout, whose
 * root is a CardView. Both inflate methods inflate the layout and pass its root to bind. bind
 * finds each child by id, stops at the first one that is absent and throws an exception naming
 * that id; otherwise it builds the binding through the private constructor. The field names, view
 * types and ids match those of the unread item binding; only the layout resource is different.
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

public final class MojzgInfoItemBinding implements ViewBinding {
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

  private MojzgInfoItemBinding(@NonNull CardView rootView,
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
  public static MojzgInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container; the RecyclerView-style
    // caller would instead pass its parent with false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MojzgInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is the CardView itself in
    // both cases; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mojzg_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MojzgInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in a fixed order: container, author, content, date, title. If several
    // are missing, only the first in that order is reported.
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
        // A missing date view exits here with id still set to R.id.mojzg_info_item_date, and that
        // value is what the message below reports.
        break missingId;
      }

      id = R.id.mojzg_info_item_title;
      TextView mojzgInfoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mojzgInfoItemTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      return new MojzgInfoItemBinding((CardView) rootView, mojzgInfoContainer, mojzgInfoItemAuthor,
          mojzgInfoItemContent, mojzgInfoItemDate, mojzgInfoItemTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
