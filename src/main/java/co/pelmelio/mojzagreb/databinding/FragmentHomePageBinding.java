/*
 * Gives typed access to the eleven views of the fragment_home_page layout that have ids. Both
 * inflate overloads inflate the layout and delegate to bind, which can also wrap a view inflated
 * elsewhere. bind looks up each view under the root in alphabetical order of id name, and casts
 * the root to LinearLayout. Only when all eleven are found does it call the private constructor.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.pelmelio.mojzagreb.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_home_page: weather, the category pager with its indicator and the home tiles.
 */
public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * getRoot returns this. The cast in bind means the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout foreignersInZagreb;

  @NonNull
  public final TextView homePageTemperature;

  @NonNull
  public final ImageView homePageWeatherImage;

  @NonNull
  public final TextView liveChat;

  /**
   * reportIrregularities is the ConstraintLayout found under report_irregularities.
   * reportIrregularitiesContentText is a separate TextView found under its own id.
   */
  @NonNull
  public final ConstraintLayout reportIrregularities;

  @NonNull
  public final TextView reportIrregularitiesContentText;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView settings;

  /**
   * tabLayout and viewPager are stored side by side. This binding only holds them and does not
   * connect them to each other.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView utilities;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout foreignersInZagreb, @NonNull TextView homePageTemperature,
      @NonNull ImageView homePageWeatherImage, @NonNull TextView liveChat,
      @NonNull ConstraintLayout reportIrregularities,
      @NonNull TextView reportIrregularitiesContentText, @NonNull TextView search,
      @NonNull TextView settings, @NonNull TabLayout tabLayout, @NonNull TextView utilities,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.foreignersInZagreb = foreignersInZagreb;
    this.homePageTemperature = homePageTemperature;
    this.homePageWeatherImage = homePageWeatherImage;
    this.liveChat = liveChat;
    this.reportIrregularities = reportIrregularities;
    this.reportIrregularitiesContentText = reportIrregularitiesContentText;
    this.search = search;
    this.settings = settings;
    this.tabLayout = tabLayout;
    this.utilities = utilities;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied, because the
    // inflater has no parent to build layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout parameters without attaching. The
    // later addView does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first. When a view is absent, the break leaves that id in place
    // for the message. Because the checks run in alphabetical order and stop at the first gap, a
    // layout missing both live_chat and view_pager reports only live_chat.
    missingId: {
      id = R.id.foreigners_in_zagreb;
      // The lookup's generic return type takes the declared variable type, so a view found under
      // this id that is not a FrameLayout fails with a ClassCastException rather than the
      // missing-view message.
      FrameLayout foreignersInZagreb = ViewBindings.findChildViewById(rootView, id);
      if (foreignersInZagreb == null) {
        break missingId;
      }

      id = R.id.home_page_temperature;
      TextView homePageTemperature = ViewBindings.findChildViewById(rootView, id);
      if (homePageTemperature == null) {
        break missingId;
      }

      id = R.id.home_page_weather_image;
      ImageView homePageWeatherImage = ViewBindings.findChildViewById(rootView, id);
      if (homePageWeatherImage == null) {
        break missingId;
      }

      id = R.id.live_chat;
      TextView liveChat = ViewBindings.findChildViewById(rootView, id);
      if (liveChat == null) {
        break missingId;
      }

      id = R.id.report_irregularities;
      ConstraintLayout reportIrregularities = ViewBindings.findChildViewById(rootView, id);
      if (reportIrregularities == null) {
        break missingId;
      }

      id = R.id.report_irregularities_content_text;
      TextView reportIrregularitiesContentText = ViewBindings.findChildViewById(rootView, id);
      if (reportIrregularitiesContentText == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.utilities;
      TextView utilities = ViewBindings.findChildViewById(rootView, id);
      if (utilities == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomePageBinding((LinearLayout) rootView, foreignersInZagreb,
          homePageTemperature, homePageWeatherImage, liveChat, reportIrregularities,
          reportIrregularitiesContentText, search, settings, tabLayout, utilities, viewPager);
    }
    // This point is reached only through a break, with id set to the view that was not found.
    // getResourceName supplies its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
