/*
 * Wraps one inflated category-menu layout and holds a typed reference to each of its named child
 * views, so callers use fields instead of repeated findViewById calls. Callers start with either
 * inflate overload, which inflates R.layout.category_menu_fragment and hands the root to bind, or
 * they call bind directly on a view that is already inflated. bind looks up every child id in a
 * fixed order and builds an instance only if all lookups succeed. The first id that is not found
 * stops the lookups and raises an exception naming that id, so a caller never receives a partly
 * filled binding.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Instances are immutable holders: every field is final and is set once in the private
 * constructor, and getRoot satisfies the ViewBinding contract.
 */
public final class CategoryMenuFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout; bind
   * casts the root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind leaves the block
   * before construction as soon as any lookup returns null.
   */
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView liveChat;

  @NonNull
  public final TextView mainFragmentMojText;

  @NonNull
  public final TextView mainFragmentZagrebText;

  @NonNull
  public final ImageButton mainPageButtonBurgerMenu;

  /**
   * The eight category names, city administration through transport, each get both an ImageButton
   * field here and a LinearLayout field further down; each one is looked up by its own id, so a
   * layout can have the button without the container, or the reverse, and bind fails on whichever
   * it reaches first.
   */
  @NonNull
  public final ImageButton mainPageButtonCityAdministration;

  @NonNull
  public final ImageButton mainPageButtonEducation;

  @NonNull
  public final ImageButton mainPageButtonEnergy;

  @NonNull
  public final ImageButton mainPageButtonFavorite;

  @NonNull
  public final ImageButton mainPageButtonHealthSocial;

  @NonNull
  public final ImageButton mainPageButtonNiasLogin;

  @NonNull
  public final ImageButton mainPageButtonPublicSafety;

  @NonNull
  public final ImageButton mainPageButtonTourism;

  @NonNull
  public final ImageButton mainPageButtonTransport;

  /**
   * These containers pair by name with the category buttons above, but bind does not link them;
   * any relation between a button and its layout exists only in the XML or in the caller.
   */
  @NonNull
  public final LinearLayout mainPageLayoutCityAdministration;

  @NonNull
  public final LinearLayout mainPageLayoutEducation;

  @NonNull
  public final LinearLayout mainPageLayoutEnergy;

  @NonNull
  public final LinearLayout mainPageLayoutFavorite;

  @NonNull
  public final LinearLayout mainPageLayoutHealthSocial;

  @NonNull
  public final LinearLayout mainPageLayoutPublicSafety;

  @NonNull
  public final LinearLayout mainPageLayoutTourism;

  @NonNull
  public final LinearLayout mainPageLayoutTransport;

  /**
   * Held as a TextView, so callers get only TextView methods on it without a cast.
   */
  @NonNull
  public final TextView mainPageSwitchLanguage;

  @NonNull
  public final TextView mainPageTemperature;

  @NonNull
  public final ImageView mainPageWeatherStatus;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private so that bind is the only way to build an instance, which ensures the null checks have
   * run. Arguments are positional and many share a type, so swapping two ImageButton arguments
   * here or in bind still compiles but wires the wrong views to the fields.
   */
  private CategoryMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView liveChat,
      @NonNull TextView mainFragmentMojText, @NonNull TextView mainFragmentZagrebText,
      @NonNull ImageButton mainPageButtonBurgerMenu,
      @NonNull ImageButton mainPageButtonCityAdministration,
      @NonNull ImageButton mainPageButtonEducation, @NonNull ImageButton mainPageButtonEnergy,
      @NonNull ImageButton mainPageButtonFavorite, @NonNull ImageButton mainPageButtonHealthSocial,
      @NonNull ImageButton mainPageButtonNiasLogin,
      @NonNull ImageButton mainPageButtonPublicSafety, @NonNull ImageButton mainPageButtonTourism,
      @NonNull ImageButton mainPageButtonTransport,
      @NonNull LinearLayout mainPageLayoutCityAdministration,
      @NonNull LinearLayout mainPageLayoutEducation, @NonNull LinearLayout mainPageLayoutEnergy,
      @NonNull LinearLayout mainPageLayoutFavorite,
      @NonNull LinearLayout mainPageLayoutHealthSocial,
      @NonNull LinearLayout mainPageLayoutPublicSafety,
      @NonNull LinearLayout mainPageLayoutTourism, @NonNull LinearLayout mainPageLayoutTransport,
      @NonNull TextView mainPageSwitchLanguage, @NonNull TextView mainPageTemperature,
      @NonNull ImageView mainPageWeatherStatus, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.liveChat = liveChat;
    this.mainFragmentMojText = mainFragmentMojText;
    this.mainFragmentZagrebText = mainFragmentZagrebText;
    this.mainPageButtonBurgerMenu = mainPageButtonBurgerMenu;
    this.mainPageButtonCityAdministration = mainPageButtonCityAdministration;
    this.mainPageButtonEducation = mainPageButtonEducation;
    this.mainPageButtonEnergy = mainPageButtonEnergy;
    this.mainPageButtonFavorite = mainPageButtonFavorite;
    this.mainPageButtonHealthSocial = mainPageButtonHealthSocial;
    this.mainPageButtonNiasLogin = mainPageButtonNiasLogin;
    this.mainPageButtonPublicSafety = mainPageButtonPublicSafety;
    this.mainPageButtonTourism = mainPageButtonTourism;
    this.mainPageButtonTransport = mainPageButtonTransport;
    this.mainPageLayoutCityAdministration = mainPageLayoutCityAdministration;
    this.mainPageLayoutEducation = mainPageLayoutEducation;
    this.mainPageLayoutEnergy = mainPageLayoutEnergy;
    this.mainPageLayoutFavorite = mainPageLayoutFavorite;
    this.mainPageLayoutHealthSocial = mainPageLayoutHealthSocial;
    this.mainPageLayoutPublicSafety = mainPageLayoutPublicSafety;
    this.mainPageLayoutTourism = mainPageLayoutTourism;
    this.mainPageLayoutTransport = mainPageLayoutTransport;
    this.mainPageSwitchLanguage = mainPageSwitchLanguage;
    this.mainPageTemperature = mainPageTemperature;
    this.mainPageWeatherStatus = mainPageWeatherStatus;
    this.titleContainer = titleContainer;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes have no parent to produce
   * LayoutParams; the caller must supply those when it adds the view somewhere.
   */
  @NonNull
  public static CategoryMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static CategoryMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater returns
    // the parent rather than the new view, and bind needs the inflated root itself. A non-null
    // parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.category_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so an attached view whose children fail the
    // lookup throws while it stays inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, so it can wrap a view inflated elsewhere,
   * such as a fragment's view. The view itself must be a ConstraintLayout.
   */
  @NonNull
  public static CategoryMenuFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last id
    // tried, which is the one that failed.
    int id;
    // A break from this block skips the constructor call and falls through to the exception; a
    // normal pass ends in the return, so the throw runs only after a failed lookup.
    missingId: {
      // Lookups run in field order, and only the first absent id is reported. For example, if
      // header_container is found but live_chat is not, the break at the live_chat check leaves id
      // equal to R.id.live_chat, and the message names live_chat even when later ids are absent
      // too.
      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.live_chat;
      ImageView liveChat = ViewBindings.findChildViewById(rootView, id);
      if (liveChat == null) {
        break missingId;
      }

      id = R.id.main_fragment_moj_text;
      TextView mainFragmentMojText = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentMojText == null) {
        break missingId;
      }

      id = R.id.main_fragment_zagreb_text;
      TextView mainFragmentZagrebText = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentZagrebText == null) {
        break missingId;
      }

      id = R.id.main_page_button_burger_menu;
      ImageButton mainPageButtonBurgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonBurgerMenu == null) {
        break missingId;
      }

      id = R.id.main_page_button_city_administration;
      ImageButton mainPageButtonCityAdministration = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonCityAdministration == null) {
        break missingId;
      }

      id = R.id.main_page_button_education;
      ImageButton mainPageButtonEducation = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonEducation == null) {
        break missingId;
      }

      id = R.id.main_page_button_energy;
      ImageButton mainPageButtonEnergy = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonEnergy == null) {
        break missingId;
      }

      id = R.id.main_page_button_favorite;
      ImageButton mainPageButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonFavorite == null) {
        break missingId;
      }

      id = R.id.main_page_button_health_social;
      ImageButton mainPageButtonHealthSocial = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonHealthSocial == null) {
        break missingId;
      }

      id = R.id.main_page_button_nias_login;
      ImageButton mainPageButtonNiasLogin = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonNiasLogin == null) {
        break missingId;
      }

      id = R.id.main_page_button_public_safety;
      ImageButton mainPageButtonPublicSafety = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonPublicSafety == null) {
        break missingId;
      }

      id = R.id.main_page_button_tourism;
      ImageButton mainPageButtonTourism = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonTourism == null) {
        break missingId;
      }

      id = R.id.main_page_button_transport;
      ImageButton mainPageButtonTransport = ViewBindings.findChildViewById(rootView, id);
      if (mainPageButtonTransport == null) {
        break missingId;
      }

      id = R.id.main_page_layout_city_administration;
      LinearLayout mainPageLayoutCityAdministration = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayoutCityAdministration == null) {
        break missingId;
      }

      id = R.id.main_page_layout_education;
      LinearLayout mainPageLayoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayoutEducation == null) {
        break missingId;
      }

      id = R.id.main_page_layout_energy;
      LinearLayout mainPageLayoutEnergy = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayoutEnergy == null) {
        break missingId;
      }

      id = R.id.main_page_layout_favorite;
      LinearLayout mainPageLayoutFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayoutFavorite == null) {
        break missingId;
      }

      id = R.id.main_page_layout_health_social;
      LinearLayout mainPageLayoutHealthSocial = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayoutHealthSocial == null) {
        break missingId;
      }

      id = R.id.main_page_layout_public_safety;
      LinearLayout mainPageLayoutPublicSafety = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayoutPublicSafety == null) {
        break missingId;
      }

      id = R.id.main_page_layout_tourism;
      LinearLayout mainPageLayoutTourism = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayoutTourism == null) {
        break missingId;
      }

      id = R.id.main_page_layout_transport;
      LinearLayout mainPageLayoutTransport = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayoutTransport == null) {
        break missingId;
      }

      id = R.id.main_page_switch_language;
      TextView mainPageSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (mainPageSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.main_page_temperature;
      TextView mainPageTemperature = ViewBindings.findChildViewById(rootView, id);
      if (mainPageTemperature == null) {
        break missingId;
      }

      id = R.id.main_page_weather_status;
      ImageView mainPageWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (mainPageWeatherStatus == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all 26 child lookups succeed; the cast then needs the root to be a
      // ConstraintLayout, or a ClassCastException is thrown here instead of the
      // NullPointerException below.
      return new CategoryMenuFragmentBinding((ConstraintLayout) rootView, headerContainer, liveChat,
          mainFragmentMojText, mainFragmentZagrebText, mainPageButtonBurgerMenu,
          mainPageButtonCityAdministration, mainPageButtonEducation, mainPageButtonEnergy,
          mainPageButtonFavorite, mainPageButtonHealthSocial, mainPageButtonNiasLogin,
          mainPageButtonPublicSafety, mainPageButtonTourism, mainPageButtonTransport,
          mainPageLayoutCityAdministration, mainPageLayoutEducation, mainPageLayoutEnergy,
          mainPageLayoutFavorite, mainPageLayoutHealthSocial, mainPageLayoutPublicSafety,
          mainPageLayoutTourism, mainPageLayoutTransport, mainPageSwitchLanguage,
          mainPageTemperature, mainPageWeatherStatus, titleContainer);
    }
    // getResourceName turns the integer id into the readable package:id/entry form, for example
    // ending in id/live_chat, so the message names the view by its XML id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at once here, instead of returning null, keeps a half-built binding from reaching
    // callers and moves the error to the point of inflation rather than a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
