/*
 * Binds fragment_settings, whose LinearLayout root holds one view per settings row, a language
 * row, a flag image and a toolbar. inflate builds the view tree and passes it to bind. bind looks
 * up nine children in the alphabetical order of their field names and returns only when all of
 * them exist. A missing child stops the scan at that point and raises a NullPointerException
 * carrying that child's resource name. The fields are public and final, so callers read views
 * straight off the binding once it is created.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of fragment_settings: one row per setting and the flag of the current language.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final TextView settingsAccessibility;

  @NonNull
  public final TextView settingsCommunal;

  @NonNull
  public final TextView settingsContact;

  @NonNull
  public final TextView settingsHomeTutorial;

  /**
   * Unlike the TextView rows, this row is a LinearLayout, so treat it as a container rather than
   * as text.
   */
  @NonNull
  public final LinearLayout settingsLanguage;

  @NonNull
  public final TextView settingsNot;

  @NonNull
  public final TextView settingsPrivaciPolicy;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The constructor is private, so every instance passes through bind's null checks. The arguments
   * come in the same order as the field declarations.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView languageImage,
      @NonNull TextView settingsAccessibility, @NonNull TextView settingsCommunal,
      @NonNull TextView settingsContact, @NonNull TextView settingsHomeTutorial,
      @NonNull LinearLayout settingsLanguage, @NonNull TextView settingsNot,
      @NonNull TextView settingsPrivaciPolicy, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.languageImage = languageImage;
    this.settingsAccessibility = settingsAccessibility;
    this.settingsCommunal = settingsCommunal;
    this.settingsContact = settingsContact;
    this.settingsHomeTutorial = settingsHomeTutorial;
    this.settingsLanguage = settingsLanguage;
    this.settingsNot = settingsNot;
    this.settingsPrivaciPolicy = settingsPrivaciPolicy;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The root is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next id before its lookup, so id names the view that failed. For
    // example, a layout missing only tool_bar passes eight checks and reports tool_bar.
    missingId: {
      id = R.id.language_image;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.settings_accessibility;
      TextView settingsAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccessibility == null) {
        break missingId;
      }

      id = R.id.settings_communal;
      TextView settingsCommunal = ViewBindings.findChildViewById(rootView, id);
      if (settingsCommunal == null) {
        break missingId;
      }

      id = R.id.settings_contact;
      TextView settingsContact = ViewBindings.findChildViewById(rootView, id);
      if (settingsContact == null) {
        break missingId;
      }

      id = R.id.settings_home_tutorial;
      TextView settingsHomeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (settingsHomeTutorial == null) {
        break missingId;
      }

      id = R.id.settings_language;
      // findChildViewById is generic, so the assignment casts the result. If the element with this
      // id is not a LinearLayout, this line throws a ClassCastException instead of breaking.
      LinearLayout settingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguage == null) {
        break missingId;
      }

      id = R.id.settings_not;
      TextView settingsNot = ViewBindings.findChildViewById(rootView, id);
      if (settingsNot == null) {
        break missingId;
      }

      id = R.id.settings_privaci_policy;
      TextView settingsPrivaciPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivaciPolicy == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, languageImage,
          settingsAccessibility, settingsCommunal, settingsContact, settingsHomeTutorial,
          settingsLanguage, settingsNot, settingsPrivaciPolicy, toolBar);
    }
    // Only a break reaches this line, so id is always one of the nine looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
