/*
 * Holds typed references to the views of the comment-creation layout, found by id under one
 * RelativeLayout root. Both inflate overloads inflate R.layout.create_comment_fragment and pass
 * the root to bind, which looks up six ids in order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * All six public view fields are final and non-null once constructed; getRoot narrows the root to
 * RelativeLayout.
 */
public final class CreateCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView commentDescriptionContainer;

  @NonNull
  public final Button commentFragmentComment;

  @NonNull
  public final EditText commentFragmentDescription;

  @NonNull
  public final AppCompatCheckBox commentFragmentSwitchResolved;

  @NonNull
  public final CardView publishedContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so every instance has had all six children found; arguments are
   * positional, so their order must match the call in bind.
   */
  private CreateCommentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView commentDescriptionContainer, @NonNull Button commentFragmentComment,
      @NonNull EditText commentFragmentDescription,
      @NonNull AppCompatCheckBox commentFragmentSwitchResolved,
      @NonNull CardView publishedContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentDescriptionContainer = commentDescriptionContainer;
    this.commentFragmentComment = commentFragmentComment;
    this.commentFragmentDescription = commentFragmentDescription;
    this.commentFragmentSwitchResolved = commentFragmentSwitchResolved;
    this.publishedContainer = publishedContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static CreateCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the inflated view itself,
    // which bind needs; parent still supplies LayoutParams when given.
    View root = inflater.inflate(R.layout.create_comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCommentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the code after this block with id still holding the id that
    // failed, so the message below names exactly that view.
    missingId: {
      id = R.id.comment_description_container;
      CardView commentDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.comment_fragment_comment;
      Button commentFragmentComment = ViewBindings.findChildViewById(rootView, id);
      if (commentFragmentComment == null) {
        break missingId;
      }

      id = R.id.comment_fragment_description;
      EditText commentFragmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (commentFragmentDescription == null) {
        break missingId;
      }

      id = R.id.comment_fragment_switch_resolved;
      AppCompatCheckBox commentFragmentSwitchResolved = ViewBindings.findChildViewById(rootView, id);
      if (commentFragmentSwitchResolved == null) {
        break missingId;
      }

      id = R.id.published_container;
      CardView publishedContainer = ViewBindings.findChildViewById(rootView, id);
      if (publishedContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type passes every child check and
      // then fails this cast with a ClassCastException.
      return new CreateCommentFragmentBinding((RelativeLayout) rootView,
          commentDescriptionContainer, commentFragmentComment, commentFragmentDescription,
          commentFragmentSwitchResolved, publishedContainer, toolbar);
    }
    // Reached only through a break. The id becomes its package:id/entry resource name, for example
    // one ending in id/toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
