/*
 * Builds the tab bar and the tab containers. It keeps one container shown and resumed while the
 * others stay hidden and only started, and it routes tab selection, back presses and an optional
 * city-info id from its arguments to the containers. The selected index lives in currentTab, which
 * is saved with the instance state and read back before the tabs are added, so the restored tab
 * starts selected without a switch. Unread counts arrive through the event bus while the page is
 * started and drive both the city-info badge and the launcher icon badge.
 */
package co._2cs.mojzagreb.gui.mainpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.MojZagrebBaseView;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.gui.favoritepage.FavoriteFragment;
import co._2cs.mojzagreb.gui.favoritepage.FavoritePresenter;
import co._2cs.mojzagreb.gui.homepage.HomePageFragment;
import co._2cs.mojzagreb.gui.homepage.HomePagePresenter;
import co._2cs.mojzagreb.gui.homepage.HomeTabContainerFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.gui.mojzginfo.MojZGInfoTabContainerFragment;
import co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage.MojZGInfoFragment;
import co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage.MojZGInfoPresenter;
import co._2cs.mojzagreb.gui.niasloginpage.NiasLoginFragment;
import co._2cs.mojzagreb.gui.niasloginpage.NiasLoginPresenter;
import co._2cs.mojzagreb.gui.securitypage.SecurityFragment;
import co._2cs.mojzagreb.gui.securitypage.SecurityPresenter;
import co._2cs.mojzagreb.model.MojZGInfoUnreadCountChangedEvent;
import co._2cs.mojzagreb.services.ServiceInjection;
import co._2cs.mojzagreb.utils.ShortcutBadgerUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentMainPageBinding;
import co.pelmelio.mojzagreb.databinding.TabItemMainPageBinding;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main page: five tab containers (home, favourites, security, city info, NIAS log-in), each
 * with its own page stack, shown one at a time above the tab bar. The city-info tab carries the
 * unread count as its badge.
 */
public class MainPageFragment extends Fragment {
    static final String MOJZG_INFO_ID_KEY = "mojzg_info_id";
    static final String CURRENT_TAB_KEY = "current_tab";
    /**
     * Each container's fragment tag is this prefix plus its tab index, for example "tab_3" for
     * city info, which is how setupTabContainers finds restored ones.
     */
    static final String TAB_TAG_PREFIX = "tab_";

    /**
     * These indices are positions both in the tab bar and in containers, so they must follow the
     * order of TAB_ICONS.
     */
    static final int HOME_TAB = 0;
    static final int FAVORITE_TAB = 1;
    static final int SECURITY_TAB = 2;
    static final int MOJZG_INFO_TAB = 3;
    static final int NIAS_LOGIN_TAB = 4;
    /**
     * Its length sets the number of tabs and the size of containers.
     */
    static final int[] TAB_ICONS = {R.drawable.ic_tab_home, R.drawable.ic_tab_favorite,
            R.drawable.ic_tab_security, R.drawable.ic_tab_mojzg_info, R.drawable.ic_tab_nias_login};

    /**
     * Filled by setupTabContainers in onViewCreated; showTab, onResume and back handling index
     * into it from then on.
     */
    TabContainerFragment[] containers = new TabContainerFragment[TAB_ICONS.length];
    /**
     * Indexes containers and the tab bar; it changes only in showTab, after the switching
     * transaction is queued.
     */
    int currentTab = HOME_TAB;
    private FragmentMainPageBinding binding;
    /**
     * Kept so the badge can be updated without searching the tab bar.
     */
    private TabItemMainPageBinding mojZGInfoTabItem;

    /**
     * An info id above 0 opens that item in the city-info tab once the page is up.
     */
    public static MainPageFragment newInstance(long mojZGInfoId) {
        Bundle arguments = new Bundle();
        arguments.putLong(MOJZG_INFO_ID_KEY, mojZGInfoId);
        MainPageFragment fragment = new MainPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainPageBinding.inflate(inflater, container, false);
        // The tab is restored before any tab is added and before the selection listener exists, so
        // addTab selects it directly and showTab does not run.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(CURRENT_TAB_KEY, HOME_TAB);
        }
        for (int i = 0; i < TAB_ICONS.length; i++) {
            // Each tab gets a custom view with its icon and a hidden badge; only the city-info
            // tab's badge is ever made visible, through setUnreadCount.
            TabItemMainPageBinding tabItem = TabItemMainPageBinding.inflate(inflater);
            tabItem.icon.setImageResource(TAB_ICONS[i]);
            tabItem.badgeCount.setVisibility(View.GONE);
            if (i == MOJZG_INFO_TAB) {
                mojZGInfoTabItem = tabItem;
            }
            // The second argument selects the tab as it is added, so only the tab at currentTab
            // starts selected.
            binding.mainPageTabLayout.addTab(binding.mainPageTabLayout.newTab().setCustomView(tabItem.getRoot()), i == currentTab);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Containers are set up before the listener is attached, so a tab selection never reaches
        // an empty slot in containers.
        setupTabContainers();
        binding.mainPageTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's position is used directly as an index into containers.
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Shows the stored unread count right away; otherwise the badge would stay hidden until a
        // count event is delivered.
        Context context = getContext().getApplicationContext();
        MojZagrebSharedPreferences preferences = Injection.provideMojZagrebSharedPreferences(context);
        setUnreadCount(Injection.provideMojZGInfoHandler(Injection.provideMojZagrebInternalStorage(context), preferences,
                new AndroidLogger("MojZGInfoHandler")).getUnreadCount());
    }

    /**
     * Containers restored by the fragment manager are kept unless they lost their presenters (a
     * restart of the process), in which case they are built again like missing ones.
     */
    private void setupTabContainers() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < containers.length; i++) {
            // Looked up by tag because, after recreation, the child fragment manager has already
            // restored the containers it had.
            TabContainerFragment container = (TabContainerFragment) fragmentManager.findFragmentByTag(TAB_TAG_PREFIX + i);
            if (container == null || container.shouldRecreated()) {
                if (container != null) {
                    // The stale container is removed in the same transaction that adds its
                    // replacement under the same tag.
                    transaction.remove(container);
                }
                container = createTabContainer(i);
                transaction.add(R.id.main_page_container, container, TAB_TAG_PREFIX + i);
            }
            containers[i] = container;
            if (i == currentTab) {
                transaction.show(container);
            } else {
                transaction.hide(container);
            }
            // A hidden tab's pages stay started, not resumed: they come to the foreground when shown.
            transaction.setMaxLifecycle(container, i == currentTab ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
            // Every container, whether restored or new, is told whether it is the shown one before
            // the transaction is committed.
            container.onTabVisibilityChanged(i == currentTab);
        }
        // commit does not run the transaction at once; it is carried out later on the main thread.
        transaction.commit();
    }

    private TabContainerFragment createTabContainer(int tab) {
        // The application context is handed to the presenters and data providers, so they do not
        // keep the activity.
        Context context = getContext().getApplicationContext();
        MojZagrebInternalStorage storage = Injection.provideMojZagrebInternalStorage(context);
        MojZagrebSharedPreferences preferences = Injection.provideMojZagrebSharedPreferences(context);
        ResourcesProvider resourcesProvider = Injection.provideResourcesProvider(context);
        // The e-services URL feeds the data sources. With the dynamic icon path appended, it also
        // becomes the home page's icon URL.
        String eServicesUrl = getString(R.string.eservices_url);
        TabContainerFragment container;
        MojZagrebBaseView rootView;
        // Home and city-info get their own container subclasses, and the other tabs use the plain
        // container. Any index not matched by the first four branches gets the NIAS log-in page.
        if (tab == HOME_TAB) {
            AndroidLogger logger = new AndroidLogger("HomePagePresenter");
            // The home presenter gets two data sources from the same factory: one for e-services
            // and one for the push notification server.
            HomePagePresenter presenter = new HomePagePresenter(
                    co._2cs.mycity.android.data.Injection.provideCityDataSource(
                            co._2cs.mycity.android.data.Injection.provideMyCitySharedPreferences(context).getMyCityUrl(), context),
                    preferences,
                    resourcesProvider,
                    Injection.provideMojZagrebDataSource(context, eServicesUrl),
                    Injection.provideMojZagrebDataSource(context, getString(R.string.push_notification_url)),
                    storage,
                    Injection.provideChangeTopicLanguageHandler(ServiceInjection.provideNotificationService(context), resourcesProvider, storage, preferences, logger),
                    eServicesUrl + getString(R.string.dynamic_eservice_icon_url),
                    logger);
            rootView = new HomePageFragment();
            rootView.bindPresenter(presenter);
            container = new HomeTabContainerFragment();
        } else if (tab == FAVORITE_TAB) {
            rootView = new FavoriteFragment();
            rootView.bindPresenter(new FavoritePresenter(resourcesProvider.getFavoriteId(), storage, resourcesProvider,
                    new AndroidLogger("FavoritePresenter"), context));
            container = new TabContainerFragment();
        } else if (tab == SECURITY_TAB) {
            rootView = new SecurityFragment();
            rootView.bindPresenter(new SecurityPresenter(resourcesProvider.getSecurityId(), storage, resourcesProvider,
                    new AndroidLogger("SecurityPresenter"), context));
            container = new TabContainerFragment();
        } else if (tab == MOJZG_INFO_TAB) {
            AndroidLogger logger = new AndroidLogger("MojZGInfoPresenter");
            rootView = new MojZGInfoFragment();
            rootView.bindPresenter(new MojZGInfoPresenter(preferences, Injection.provideMojZagrebDataSource(context, eServicesUrl),
                    Injection.provideMojZGInfoHandler(storage, preferences, logger), logger));
            container = new MojZGInfoTabContainerFragment();
        } else {
            rootView = new NiasLoginFragment();
            rootView.bindPresenter(new NiasLoginPresenter(getString(R.string.nias_login_url)));
            container = new TabContainerFragment();
        }
        // The root page becomes the bottom of the container's page stack.
        container.attachAsRootView(rootView);
        return container;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits badge updates to the time the page
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The info id is taken once; by now the city-info container and its root page exist.
        long mojZGInfoId = getArguments() == null ? 0 : getArguments().getLong(MOJZG_INFO_ID_KEY);
        if (mojZGInfoId > 0) {
            // Removing the id from the arguments keeps a later resume, such as on returning from
            // another screen, from opening the item again.
            getArguments().remove(MOJZG_INFO_ID_KEY);
            // Selecting through the tab bar runs the listener, so the bar, currentTab and the
            // shown container agree before the detail page is opened.
            selectTab(MOJZG_INFO_TAB);
            ((MojZGInfoTabContainerFragment) containers[MOJZG_INFO_TAB]).navigateToDetailMojZGInfo(mojZGInfoId);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is the index that onCreateView reads back on recreation.
        outState.putInt(CURRENT_TAB_KEY, currentTab);
    }

    /**
     * Sticky, so the count posted while the page was stopped arrives on start. The launcher icon
     * badge follows the same count.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMojZGInfoUnreadCountChanged(MojZGInfoUnreadCountChangedEvent event) {
        // Delivered on the main thread because it changes views.
        setUnreadCount(event.getUnreadCount());
        ShortcutBadgerUtils.applyCount(getContext().getApplicationContext(), event.getUnreadCount());
    }

    private void setUnreadCount(int unreadCount) {
        // For example, a count of 3 shows "3"; a count of 0 sets the text to "0" but hides the
        // badge.
        mojZGInfoTabItem.badgeCount.setText(String.valueOf(unreadCount));
        mojZGInfoTabItem.badgeCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the shown container and shows the one of the given tab, telling both.
     */
    private void showTab(int tab) {
        // Reselecting the shown tab does nothing, so a container is never hidden and shown in the
        // same transaction.
        if (tab == currentTab) {
            return;
        }
        // Only the two containers involved change: the old one is hidden and capped at STARTED,
        // and the new one is shown and allowed to resume.
        getChildFragmentManager().beginTransaction()
                .hide(containers[currentTab])
                .show(containers[tab])
                .setMaxLifecycle(containers[currentTab], Lifecycle.State.STARTED)
                .setMaxLifecycle(containers[tab], Lifecycle.State.RESUMED)
                .commit();
        // The old tab is told before currentTab moves on, so each notice goes to the right
        // container.
        containers[currentTab].onTabVisibilityChanged(false);
        currentTab = tab;
        containers[tab].onTabVisibilityChanged(true);
    }

    private void selectTab(int tab) {
        // Goes through the tab bar rather than calling showTab, so the bar's selection and the
        // shown container stay in step.
        binding.mainPageTabLayout.getTabAt(tab).select();
    }

    /**
     * Lets other pages switch to the security tab as a tap on it would.
     */
    public void navigateToSecurityCategory() {
        selectTab(SECURITY_TAB);
    }

    public void navigateToFavoriteCategory() {
        selectTab(FAVORITE_TAB);
    }

    /**
     * Back goes to the shown tab's page stack first; false means the tab is at its root page.
     */
    public boolean onBackPressedConsumed() {
        // Only the shown tab's container is asked, so the page stacks of hidden tabs are left as
        // they are.
        return containers[currentTab].onBackPressedConsumed();
    }
}
