/*
 * Wraps the create_comment_fragment layout: a RelativeLayout root holding a button, a text field
 * and a checkbox. inflate creates the tree and passes it to bind. bind looks up the three children
 * in a fixed order and builds the binding only once all three are present. The first one missing
 * stops the lookup, and its resource name goes into the thrown NullPointerException. The fields
 * are final and set once by the private constructor.
 */
package co.pelmelio.base.mycity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.base.mycity.android.R;

public final class CreateCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commentFragmentComment;

  @NonNull
  public final EditText commentFragmentDescription;

  /**
   * Declared as an AppCompatCheckBox, so the layout must declare this id with that type or a
   * subclass.
   */
  @NonNull
  public final AppCompatCheckBox commentFragmentSwitchResolved;

  private CreateCommentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button commentFragmentComment, @NonNull EditText commentFragmentDescription,
      @NonNull AppCompatCheckBox commentFragmentSwitchResolved) {
    this.rootView = rootView;
    this.commentFragmentComment = commentFragmentComment;
    this.commentFragmentDescription = commentFragmentDescription;
    this.commentFragmentSwitchResolved = commentFragmentSwitchResolved;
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

  @NonNull
  public static CreateCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; a true attachToParent then adds it by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.create_comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCommentFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order: if both the description and the checkbox are missing, the
    // message names comment_fragment_description, because that check fails first.
    missingId: {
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

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new CreateCommentFragmentBinding((RelativeLayout) rootView, commentFragmentComment,
          commentFragmentDescription, commentFragmentSwitchResolved);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
