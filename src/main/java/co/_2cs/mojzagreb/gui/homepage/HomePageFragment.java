/*
 * Shows the home tab: a pager of category tiles two per page, the current weather, and buttons
 * whose clicks go straight to the presenter. The presenter answers through the view methods here,
 * which build the next screen's presenter and swap fragments, using shared-element transitions
 * when the tapped tile's views can be found. Tile size is unknown until the report irregularities
 * tile has been laid out once, so the pager is rebuilt after that first layout. Results from the
 * search screen and the tutorial come back through onActivityResult and are sent to the presenter
 * by request code.
 */
package co._2cs.mojzagreb.gui.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.Router;
import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuPresenter;
import co._2cs.mojzagreb.gui.mainpage.tab.RootTabFragment;
import co._2cs.mojzagreb.gui.newsfeed.ReportNewsFeedFragment;
import co._2cs.mojzagreb.gui.newsfeed.ReportNewsFeedPresenter;
import co._2cs.mojzagreb.gui.poieservicepage.POIFragment;
import co._2cs.mojzagreb.gui.searchpage.SearchFragment;
import co._2cs.mojzagreb.gui.searchpage.SearchPresenter;
import co._2cs.mojzagreb.gui.tutorial.TutorialActivity;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.Category;
import co._2cs.mojzagreb.model.Searchable;
import co._2cs.mojzagreb.model.Step;
import co._2cs.mojzagreb.model.WeatherInfo;
import co._2cs.mojzagreb.utils.AnalyticsUtils;
import co._2cs.mojzagreb.utils.AndroidUtils;
import co._2cs.mojzagreb.utils.TransitionUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentHomePageBinding;
import co.pelmelio.mojzagreb.databinding.ItemCategoryBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.parceler.Parcels;

public class HomePageFragment extends RootTabFragment<HomePagePresenter> implements HomePageView {

    /**
     * Request codes tell the two results apart in onActivityResult: search returns through
     * setTargetFragment and the tutorial through startActivityForResult.
     */
    static final int SEARCH_REQUEST_CODE = 1;
    static final int TUTORIAL_REQUEST_CODE = 2;

    /**
     * Assigned in onAttach and used only to hand security and favorite navigation to the enclosing
     * tab container.
     */
    HomeTabContainerFragment containerFragment;

    /**
     * Backing list for the pager adapter; it is refilled in place so the adapter always reads the
     * same list instance.
     */
    List<Category> categories = new ArrayList<>();
    CategoryAdapter categoryAdapter;
    /**
     * Pixel width and height for every category tile; it stays 0 until the first global layout
     * pass, so tiles built before that are 0 by 0 until the pager is rebuilt.
     */
    int scrollableCategorySize;
    private FragmentHomePageBinding binding;
    private int ITEM_MARGIN;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the container supplied by the base class is not a
        // HomeTabContainerFragment.
        containerFragment = (HomeTabContainerFragment) getContainerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the fragment is being recreated, so the screen is logged to
        // analytics only on first creation.
        if (savedInstanceState == null) {
            AnalyticsUtils.log(getActivity(), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomePageBinding.inflate(inflater, container, false);

        // getDimensionPixelSize converts the dimension resource to whole pixels for the current
        // display density.
        ITEM_MARGIN = getResources().getDimensionPixelSize(R.dimen.margin_large);

        // The adapter exists only from this point, so categories delivered earlier are just stored
        // in the list and shown once the pager attaches.
        categoryAdapter = new CategoryAdapter();
        binding.viewPager.setAdapter(categoryAdapter);

        // Category tiles are sized to match the height of the report irregularities tile
        binding.reportIrregularities.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollableCategorySize = binding.reportIrregularities.getHeight();
                binding.reportIrregularities.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        binding.reportIrregularities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onReportIrregularitiesClick();
            }
        });

        // The content text gets the same handler as the tile, so tapping either one triggers the
        // same action.
        binding.reportIrregularitiesContentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onReportIrregularitiesClick();
            }
        });

        binding.utilities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onUtilitiesClick();
            }
        });

        binding.foreignersInZagreb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onForignersInZagrebClick();
            }
        });

        binding.liveChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onLiveChatClick();
            }
        });
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSearchClick();
            }
        });
        binding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSettingsClick();
            }
        });
        // Called after setAdapter so the tab layout builds one tab per pager page and follows page
        // changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }

    @Override
    public void setScrollableCategories(List<Category> scrollableCategories) {
        // Clearing and refilling keeps the adapter's list reference valid; an empty input list
        // leaves the pager with zero pages.
        this.categories.clear();
        this.categories.addAll(scrollableCategories);
        // The adapter is null when the presenter pushes categories before onCreateView has run.
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setWeatherInfo(WeatherInfo weatherInfo) {
        // The temperature goes into a formatted string resource, and the icon name is put into a
        // path format string that Glide loads as a Uri into the image view.
        binding.homePageTemperature.setText(getString(R.string.celsius_format, weatherInfo.getTemperature()));
        Glide.with(binding.homePageWeatherImage)
                .load(Uri.parse(getString(R.string.assets_weather_icon_formatted_path, weatherInfo.getIcon())))
                .into(binding.homePageWeatherImage);
    }

    @Override
    public String getLanguageCode() {
        return AndroidUtils.getLocaleLanguage(getContext());
    }

    @Override
    public void showTutorial(List<Step> steps) {
        Intent intent = new Intent(getContext(), TutorialActivity.class);
        // The steps are wrapped with Parceler under the "steps" key; the tutorial's answer comes
        // back with TUTORIAL_REQUEST_CODE.
        intent.putExtra("steps", Parcels.wrap(steps));
        startActivityForResult(intent, TUTORIAL_REQUEST_CODE);
    }

    @Override
    public void navigateToEServiceMenuPage(UUID scrollableCategoryId) {
        // The storage, resources provider and presenter all receive the application context rather
        // than the fragment's context.
        Context applicationContext = getContext().getApplicationContext();
        EServiceMenuPresenter presenter = new EServiceMenuPresenter(scrollableCategoryId,
                Injection.provideMojZagrebInternalStorage(applicationContext),
                Injection.provideResourcesProvider(applicationContext),
                new AndroidLogger("EServiceMenuPresenter"),
                applicationContext);
        navigateToEServiceMenuPage(applicationContext, new EServiceMenuFragment(), presenter, scrollableCategoryId);
    }


    /**
     * Looks up the tapped tile's views by the tags that setupTransition gave them. If the
     * container is not in the current hierarchy, for example when the category came from a search
     * and its page is not instantiated, the fragment is replaced without shared elements.
     */
    private void navigateToEServiceMenuPage(Context applicationContext, EServiceMenuFragment fragment, EServiceMenuPresenter presenter, UUID scrollableCategoryId) {
        fragment.bindPresenter(presenter);

        View root = binding.getRoot();
        // The tag is the transition name itself, so the same TransitionUtils call that named the
        // tile finds it here.
        View fromContainer = root.findViewWithTag(TransitionUtils.getCategoryTransitionName(applicationContext, scrollableCategoryId, TransitionUtils.CATEGORY_VIEW_TYPE_CONTAINER));
        if (fromContainer != null) {
            List<View> viewList = new ArrayList<>(3);
            viewList.add(fromContainer);
            // Icon and text are looked up only once the container is found, and are taken to
            // belong to that same tile.
            View fromImage = root.findViewWithTag(TransitionUtils.getCategoryTransitionName(applicationContext, scrollableCategoryId, TransitionUtils.CATEGORY_VIEW_TYPE_ICON));
            viewList.add(fromImage);
            View fromText = root.findViewWithTag(TransitionUtils.getCategoryTransitionName(applicationContext, scrollableCategoryId, TransitionUtils.CATEGORY_VIEW_TYPE_NAME));
            viewList.add(fromText);
            // The new fragment gets the source views so it can match its own transition names
            // before replaceFragment runs the shared transition.
            fragment.setSharedElements(fromContainer, fromImage, fromText);
            replaceFragment(fragment, viewList);
        } else {
            replaceFragment(fragment);
        }
    }

    @Override
    public void showFetchingDataProgressingDialog() {
        showProgressDialog(true, getString(R.string.backend_fetching_data));
    }

    @Override
    public void navigateToReportNewsFeed() {
        Context applicationContext = getActivity().getApplicationContext();
        // Dependencies come from two Injection classes: the app's own data injection and the
        // shared one under co._2cs.mycity.android.data.
        ReportNewsFeedPresenter presenter = new ReportNewsFeedPresenter(Injection.provideMojZagrebDataSource(getContext().getApplicationContext(), getString(R.string.eservices_url)),
                Injection.provideResourcesProvider(applicationContext),
                co._2cs.mycity.android.data.Injection.provideUserStateDataSource(applicationContext),
                co._2cs.mycity.android.data.Injection.provideMyCitySharedPreferences(applicationContext), Injection.provideMojZagrebSharedPreferences(applicationContext));
        ReportNewsFeedFragment reportNewsFeedFragment = new ReportNewsFeedFragment();
        reportNewsFeedFragment.bindPresenter(presenter);
        replaceFragment(reportNewsFeedFragment);
    }

    @Override
    public void navigateToLiveChat() {
        replaceFragment(WebPageFragment.newInstance(getString(R.string.live_chat_title), getString(R.string.live_chart_url), true));
    }

    @Override
    public void navigateToSearchPage() {
        Context applicationContext = getContext().getApplicationContext();
        SearchPresenter searchPresenter = new SearchPresenter(Injection.provideMojZagrebInternalStorage(applicationContext),
                Injection.provideResourcesProvider(applicationContext), new AndroidLogger("SearchPresenter"));
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.bindPresenter(searchPresenter);
        // Setting this fragment as target with SEARCH_REQUEST_CODE is what routes the search
        // result back into onActivityResult below.
        searchFragment.setTargetFragment(this, SEARCH_REQUEST_CODE);
        replaceFragment(searchFragment);
    }

    @Override
    public void navigateToCityDistrictPage(UUID scrollableCategoryId) {
        WebPageFragment webPageFragment = WebPageFragment.newInstance(
                getString(R.string.city_district_title), getString(R.string.city_district_url));
        Context context = getContext();
        View root = binding.getRoot();
        // The container and name views are found by the same tag scheme that setupTransition uses.
        View fromContainer = root.findViewWithTag(TransitionUtils.getCategoryTransitionName(getContext(), scrollableCategoryId, TransitionUtils.CATEGORY_VIEW_TYPE_CONTAINER));
        List<View> viewList = new ArrayList<>(2);
        viewList.add(fromContainer);
        // Only the container and name are shared here; the web page has no icon element.
        View fromText = root.findViewWithTag(TransitionUtils.getCategoryTransitionName(context, scrollableCategoryId, TransitionUtils.CATEGORY_VIEW_TYPE_NAME));
        viewList.add(fromText);
        webPageFragment.setSharedElements(fromContainer, fromText);
        replaceFragment(webPageFragment, viewList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, is dropped, so the
        // tutorial counts as completed only when it returns OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == SEARCH_REQUEST_CODE) {
            // The chosen item comes back Parceler-wrapped under "searchable_result_item"; only
            // Category and BaseEServiceConfig results are handled, and any other Searchable type
            // is ignored.
            Searchable searchable = Parcels.unwrap(data.getParcelableExtra("searchable_result_item"));
            if (searchable instanceof Category) {
                presenter.onCategorySearchResult((Category) searchable);
            } else if (searchable instanceof BaseEServiceConfig) {
                presenter.onEServicesSearchResult((BaseEServiceConfig) searchable);
            }
        } else if (requestCode == TUTORIAL_REQUEST_CODE) {
            presenter.onShowTutorialCompleted();
        }
    }

    @Override
    public void navigateToSecurityCategory() {
        // Category switching belongs to the tab container, so this call only forwards the request.
        containerFragment.navigateToSecurityCategory();
    }

    @Override
    public void navigateToFavoriteCategory() {
        containerFragment.navigateToFavoriteCategory();
    }

    @Override
    public void navigateToNativeEService(Class<?> eServicesFragment) {
        // Only the class is passed; replaceFragment creates the fragment from it.
        replaceFragment(eServicesFragment);
    }

    @Override
    public void navigateToWebViewEService(String eServiceUrl, String eServiceName) {
        replaceFragment(WebPageFragment.newInstance(eServiceName, eServiceUrl));
    }

    @Override
    public void navigateToOtherApp(String sAppPackage) {
        // Opening another app's package goes through the shared Router using this fragment's
        // context.
        Router.navigateToOtherApp(getContext(), sAppPackage);
    }

    @Override
    public void navigateToPOIEService(UUID eServiceId, String eServiceIcon, String eServiceName) {
        replaceFragment(POIFragment.newInstance(getContext(), eServiceId, eServiceIcon, eServiceName));
    }

    /**
     * Holds the item's binding and the category bound to it, so the click listener reads whatever
     * category is bound when the tap happens.
     */
    static class CategoryViewHolder {

        Category category;
        View itemView;
        private ItemCategoryBinding itemCategoryBinding;

        public CategoryViewHolder(View itemView) {
            this.itemView = itemView;
            itemCategoryBinding = ItemCategoryBinding.bind(itemView);
        }
    }

    /**
     * Builds every page from scratch on each instantiateItem instead of reusing views, which lets
     * size and content changes show after notifyDataSetChanged.
     */
    class CategoryAdapter extends PagerAdapter {

        /**
         * Two tiles per page, also used as the weight sum of each page's row.
         */
        static final int NUMBER_OF_ITEM_PER_PAGE = 2;

        @Override
        public int getCount() {
            return calculatePageSize();
        }

        private int calculatePageSize() {
            // Float division rounded up: 5 categories give 5 / 2.0 = 2.5, so 3 pages; 4 give 2; 0
            // give 0 pages.
            return (int) Math.ceil(categories.size() / (float) NUMBER_OF_ITEM_PER_PAGE);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a horizontal row with weight sum 2, one slot per tile.
            LinearLayout linearLayout = new LinearLayout(container.getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setWeightSum(NUMBER_OF_ITEM_PER_PAGE);
            for (int i = 0; i < NUMBER_OF_ITEM_PER_PAGE; i++) {
                // The category index is page times two plus slot: page 2, slot 1 gives 2 * 2 + 1 =
                // 5, and with 5 categories that index is out of range, so the slot gets null.
                Category category = getCategory(position * NUMBER_OF_ITEM_PER_PAGE + i);
                final CategoryViewHolder categoryViewHolder = createViewHolder(linearLayout);
                // An empty slot still adds its item view but hides the tile container, so the last
                // page of an odd-sized list shows one tile.
                if (category == null) {
                    categoryViewHolder.itemCategoryBinding.itemCategoryContainer.setVisibility(View.GONE);
                } else {
                    categoryViewHolder.itemCategoryBinding.itemCategoryContainer.setVisibility(View.VISIBLE);
                    bindViewHolder(categoryViewHolder, category);
                }
                linearLayout.addView(categoryViewHolder.itemView);
            }
            container.addView(linearLayout);
            return linearLayout;
        }

        Category getCategory(int index) {
            // Indexes at or past the end return null; indexes built in instantiateItem are never
            // negative.
            if (index >= categories.size()) {
                return null;
            }
            return categories.get(index);
        }


        public CategoryViewHolder createViewHolder(final LinearLayout parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
            final CategoryViewHolder categoryViewHolder = new CategoryViewHolder(itemView);
            // The width and height come from scrollableCategorySize as it stands when the tile is
            // created, which is why the pager is rebuilt after the first layout measures the
            // height.
            ViewGroup.LayoutParams layoutParams = categoryViewHolder.itemCategoryBinding.itemCategoryContainer.getLayoutParams();
            layoutParams.width = scrollableCategorySize;
            layoutParams.height = scrollableCategorySize;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's category at tap time rather than capturing it when the
                    // listener is created.
                    presenter.onCategoryClick(categoryViewHolder.category);
                }
            });
            return categoryViewHolder;
        }

        public void bindViewHolder(CategoryViewHolder categoryViewHolder, Category category) {
            categoryViewHolder.category = category;
            categoryViewHolder.itemCategoryBinding.icon.setImageResource(category.getIconResource());
            categoryViewHolder.itemCategoryBinding.name.setText(category.getName());
            // Transition names depend on the category id, so each tile's views get names of their
            // own.
            setupTransition(categoryViewHolder, category.getId());
        }

        private void setupTransition(final CategoryViewHolder categoryViewHolder, UUID scrollableCategoryId) {
            Context context = getContext();
            // Names are built for the container, the icon and the text from the category id and a
            // view-type constant.
            String containerTransitionName = TransitionUtils.getCategoryTransitionName(context, scrollableCategoryId, TransitionUtils.CATEGORY_VIEW_TYPE_CONTAINER);
            String iconTransitionName = TransitionUtils.getCategoryTransitionName(context, scrollableCategoryId, TransitionUtils.CATEGORY_VIEW_TYPE_ICON);
            String nameTransitionName = TransitionUtils.getCategoryTransitionName(context, scrollableCategoryId, TransitionUtils.CATEGORY_VIEW_TYPE_NAME);
            categoryViewHolder.itemCategoryBinding.itemCategoryContainer.setTransitionName(containerTransitionName);
            categoryViewHolder.itemCategoryBinding.icon.setTransitionName(iconTransitionName);
            categoryViewHolder.itemCategoryBinding.name.setTransitionName(nameTransitionName);
            // Each view's tag is set to its transition name so the navigation methods can find it
            // with findViewWithTag.
            categoryViewHolder.itemCategoryBinding.itemCategoryContainer.setTag(containerTransitionName);
            categoryViewHolder.itemCategoryBinding.icon.setTag(iconTransitionName);
            categoryViewHolder.itemCategoryBinding.name.setTag(nameTransitionName);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // The object handed back here is the row that instantiateItem added, so removing it as
            // a View is valid.
            container.removeView((View) view);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale, so notifyDataSetChanged destroys and
            // rebuilds them all with the current list and tile size.
            return CategoryAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }
    }
}
