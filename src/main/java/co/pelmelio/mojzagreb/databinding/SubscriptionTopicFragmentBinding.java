/*
 * Binds the subscription topic fragment layout and exposes its notification setting button and
 * panel, apply button, font size texts, left and right titles, slider, topic RecyclerView and
 * toolbar as final fields. Callers either inflate through one of the two inflate overloads or pass
 * an existing view to bind, and both paths end in bind. Bind looks up the ten children by id under
 * a LinearLayout root. It returns a binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

import com.google.android.material.slider.Slider;

public final class SubscriptionTopicFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button appNotificationSettingButton;

  @NonNull
  public final LinearLayout appNotificationSettingPanel;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView fontSizeName;

  @NonNull
  public final TextView fontSizeTitle;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final Slider slider;

  @NonNull
  public final RecyclerView subscriptionTopicRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private SubscriptionTopicFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button appNotificationSettingButton,
      @NonNull LinearLayout appNotificationSettingPanel, @NonNull Button applyButton,
      @NonNull TextView fontSizeName, @NonNull TextView fontSizeTitle, @NonNull TextView leftTitle,
      @NonNull TextView rightTitle, @NonNull Slider slider,
      @NonNull RecyclerView subscriptionTopicRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appNotificationSettingButton = appNotificationSettingButton;
    this.appNotificationSettingPanel = appNotificationSettingPanel;
    this.applyButton = applyButton;
    this.fontSizeName = fontSizeName;
    this.fontSizeTitle = fontSizeTitle;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
    this.slider = slider;
    this.subscriptionTopicRecyclerView = subscriptionTopicRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens on the next lines, so a null parent
    // combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.subscription_topic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionTopicFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null, and id is reassigned before each
    // one. If both the slider and the toolbar are missing, the message names the slider, because
    // it is checked first.
    missingId: {
      id = R.id.app_notification_setting_button;
      Button appNotificationSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (appNotificationSettingButton == null) {
        break missingId;
      }

      id = R.id.app_notification_setting_panel;
      LinearLayout appNotificationSettingPanel = ViewBindings.findChildViewById(rootView, id);
      if (appNotificationSettingPanel == null) {
        break missingId;
      }

      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.font_size_name;
      TextView fontSizeName = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeName == null) {
        break missingId;
      }

      id = R.id.font_size_title;
      TextView fontSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeTitle == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.slider;
      // The lookup result is cast to the declared type at this assignment, so a view with this id
      // but of another type throws ClassCastException here instead of being reported as missing.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.subscription_topic_recycler_view;
      RecyclerView subscriptionTopicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTopicRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after all ten children are found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new SubscriptionTopicFragmentBinding((LinearLayout) rootView,
          appNotificationSettingButton, appNotificationSettingPanel, applyButton, fontSizeName,
          fontSizeTitle, leftTitle, rightTitle, slider, subscriptionTopicRecyclerView, toolbar);
    }
    // id holds the id of the lookup that broke out, and getResourceName turns it into its
    // package:type/entry name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
