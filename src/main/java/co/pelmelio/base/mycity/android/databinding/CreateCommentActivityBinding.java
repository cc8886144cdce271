/*
 * Wraps the views of the create_comment_activity layout so callers reach them through typed fields
 * instead of repeated id lookups. inflate builds the view tree and hands it to bind. bind finds
 * the one toolbar under the root and returns a binding holding the LinearLayout root and that
 * toolbar. If the toolbar is absent, bind throws a NullPointerException that names its id. The
 * binding keeps no other state.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

/**
 * Only bind calls the private constructor, so every instance holds a toolbar that was actually
 * found under its own root.
 */
public final class CreateCommentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar commentActivityToolbar;

  private CreateCommentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar commentActivityToolbar) {
    this.rootView = rootView;
    this.commentActivityToolbar = commentActivityToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root element's layout_ params from, so
   * those XML attributes are not applied.
   */
  @NonNull
  public static CreateCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so the parent is used only to build
    // layout params; attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.create_comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCommentActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.comment_activity_toolbar;
      Toolbar commentActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commentActivityToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CreateCommentActivityBinding((LinearLayout) rootView, commentActivityToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
