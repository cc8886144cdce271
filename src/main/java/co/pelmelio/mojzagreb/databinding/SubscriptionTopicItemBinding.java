/*
 * Binds one subscription topic row, which is a LinearLayout holding a name TextView and a status
 * CheckBox. The three-argument inflate lets a caller give a parent for layout parameters while
 * choosing whether to attach it, and inflate(inflater) uses a null parent with no attachment. Both
 * routes end in bind, which requires both children to be present.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class SubscriptionTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscriptionTopicItemName;

  @NonNull
  public final CheckBox subscriptionTopicItemStatus;

  private SubscriptionTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscriptionTopicItemName,
      @NonNull CheckBox subscriptionTopicItemStatus) {
    this.rootView = rootView;
    this.subscriptionTopicItemName = subscriptionTopicItemName;
    this.subscriptionTopicItemStatus = subscriptionTopicItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters while attachment is left to the next lines;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionTopicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The name is checked before the status, so a row missing both reports the name id.
    missingId: {
      id = R.id.subscription_topic_item_name;
      TextView subscriptionTopicItemName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTopicItemName == null) {
        break missingId;
      }

      id = R.id.subscription_topic_item_status;
      // A view with this id that is not a CheckBox fails with ClassCastException at this
      // assignment and is not reported as missing.
      CheckBox subscriptionTopicItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTopicItemStatus == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new SubscriptionTopicItemBinding((LinearLayout) rootView, subscriptionTopicItemName,
          subscriptionTopicItemStatus);
    }
    // getResourceName converts the failed id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
