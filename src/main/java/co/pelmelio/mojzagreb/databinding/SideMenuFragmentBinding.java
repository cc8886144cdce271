/*
 * Wraps the side_menu_fragment layout, a LinearLayout root holding two TextViews. inflate builds
 * the tree from the layout and passes it to bind; bind can also be given an existing tree. bind
 * resolves the two child ids in a fixed order and constructs the binding only when both are found.
 * If either is missing it throws a NullPointerException naming the first id that was not found.
 * The fields are set once in the private constructor.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class SideMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sideMenuNotificationSettings;

  @NonNull
  public final TextView sideMenuPrivacyPolicy;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private SideMenuFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sideMenuNotificationSettings, @NonNull TextView sideMenuPrivacyPolicy) {
    this.rootView = rootView;
    this.sideMenuNotificationSettings = sideMenuNotificationSettings;
    this.sideMenuPrivacyPolicy = sideMenuPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, since addView is called on it
   * otherwise.
   */
  @NonNull
  public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root; attaching is done separately, once, by
    // addView.
    View root = inflater.inflate(R.layout.side_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup; if both TextViews are missing,
    // side_menu_notification_settings is reported because it is checked first.
    missingId: {
      id = R.id.side_menu_notification_settings;
      TextView sideMenuNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuNotificationSettings == null) {
        break missingId;
      }

      id = R.id.side_menu_privacy_policy;
      TextView sideMenuPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuPrivacyPolicy == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SideMenuFragmentBinding((LinearLayout) rootView, sideMenuNotificationSettings,
          sideMenuPrivacyPolicy);
    }
    // getResourceName converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
