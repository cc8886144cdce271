/*
 * Hosts one tab's stack of pages inside R.id.tab_container, using the child fragment manager and
 * its back stack. The root page is handed in through attachAsRootView and installed in
 * onViewCreated without a back-stack entry; later pages arrive through replaceFragment, and each
 * one pushes an entry. A retained headless TabContainerDataFragment keeps each page's presenter
 * keyed by fragment tag in push order, so after recreation restoreInstanceState can rebind each
 * presenter to its restored fragment. back and backToRootPage pop the fragment stack and trim the
 * presenter map together, keeping the two in step.
 */
package co._2cs.mojzagreb.gui.mainpage.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.android.base.mvp.platform.BaseView;
import co._2cs.mojzagreb.MojZagrebBaseView;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.settings.SettingsFragment;
import co._2cs.mojzagreb.gui.settings.SettingsPresenter;
import co._2cs.mojzagreb.services.ServiceInjection;
import co._2cs.mycity.android.MyCityBaseView;
import co.pelmelio.mojzagreb.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TabContainerFragment extends Fragment {
    /**
     * Tag under which the retained data fragment is found again after recreation.
     */
    static final String DATA_FRAGMENT_TAG = TabContainerDataFragment.class.getSimpleName();
    protected TabContainerDataFragment dataFragment;
    protected FragmentManager fragmentManager;
    /**
     * Last visibility reported by the tab host; false until onTabVisibilityChanged is first
     * called.
     */
    boolean isVisibleToUser;
    /**
     * Root page waiting to be installed; held only from attachAsRootView until the first
     * onViewCreated, then cleared.
     */
    MojZagrebBaseView rootView;

    public void attachAsRootView(MojZagrebBaseView rootView) {
        this.rootView = rootView;
    }

    /**
     * Stores the flag and forwards it to the page now in the container when that page is a
     * TabView; before onCreate only the flag is stored.
     */
    public void onTabVisibilityChanged(boolean isVisible) {
        isVisibleToUser = isVisible;
        TabView tabView = getTab();
        if (tabView != null) {
            tabView.onTabVisibilityChanged(isVisibleToUser);
        }
    }

    public boolean isVisibleToUser() {
        return this.isVisibleToUser;
    }

    /**
     * Null before onCreate has set the manager, or when the shown fragment isn't a TabView.
     */
    private TabView getTab() {

        if (fragmentManager == null) {
            return null;
        }

        Fragment fragment = fragmentManager.findFragmentById(getContainerId());
        if (fragment instanceof TabView) {
            return (TabView) fragment;
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentManager = getChildFragmentManager();

        // The child manager keeps the data fragment across recreation, so its presenters survive;
        // a new one is added only when none is found.
        dataFragment = (TabContainerDataFragment) fragmentManager.findFragmentByTag(DATA_FRAGMENT_TAG);
        if (dataFragment == null) {
            dataFragment = new TabContainerDataFragment();
            fragmentManager.beginTransaction().add(dataFragment, DATA_FRAGMENT_TAG).commit();
        }

        // On a fresh start there is nothing to rebind; the root page is installed later in
        // onViewCreated.
        if (savedInstanceState == null) {
            return;
        }

        restoreInstanceState();
    }

    private void restoreInstanceState() {
        // Relies on every stored tag matching a fragment the manager restored under the same tag.
        for (Map.Entry<String, Presenter> entry : dataFragment.presenterMap.entrySet()) {
            String tag = entry.getKey();
            BaseView view = (BaseView) fragmentManager.findFragmentByTag(tag);
            view.bindPresenter(entry.getValue());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the restored fragments are already in place, so the root page is not
        // installed a second time.
        if (savedInstanceState != null) {
            return;
        }

        // Requires attachAsRootView to have been called before the first onViewCreated.
        setRootView(rootView);
        rootView = null;

    }

    /**
     * The root is stored under its bare simple class name, so it becomes the first map entry, and
     * is added without a back-stack entry, so popping never removes it.
     */
    private void setRootView(MojZagrebBaseView view) {
        String tag = view.getClass().getSimpleName();
        dataFragment.storePresenter(view.getPresenter(), tag);
        fragmentManager.beginTransaction()
                .replace(getContainerId(), view, tag)
                .commit();
    }


    /**
     * Lets the shown page handle back first, and otherwise pops one page. Returns false at the
     * root (empty back stack) or when the shown page isn't a TabView, leaving back to the caller.
     */
    public boolean onBackPressedConsumed() {
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }

        TabView view = getTab();
        if (view == null) {
            return false;
        }

        if (view.onBackPressedConsumed()) {
            return true;
        }

        back();

        return true;
    }

    public void back() {
        fragmentManager.popBackStack();
        // The most recently stored entry belongs to the top page, so it is the one removed.
        dataFragment.removeLastPresenter();
    }

    public void replaceFragment(BaseView fragment) {
        replaceFragment(fragment, fragmentManager.beginTransaction());
    }

    /**
     * The tag is the simple class name and the page's depth in the stack, so a second page of the
     * same class gets a presenter entry of its own, at the end of the map.
     */
    private void replaceFragment(Fragment fragment, FragmentTransaction transaction) {
        // With only the root stored, the map size is 1, so a pushed SettingsFragment is tagged
        // SettingsFragment1.
        String tag = fragment.getClass().getSimpleName() + dataFragment.presenterMap.size();


        // Pages of neither view type are stored with a null presenter, so the map still gets one
        // entry per pushed page.
        Presenter presenter = null;
        if (fragment instanceof MojZagrebBaseView) {
            presenter = ((MojZagrebBaseView) fragment).getPresenter();
        }
        else if (fragment instanceof MyCityBaseView) {
            presenter = ((MyCityBaseView) fragment).getPresenter();
        }

        dataFragment.storePresenter(presenter, tag);

        transaction.replace(getContainerId(), fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Null views are skipped; every other view is paired with its own transition name before the
     * usual push.
     */
    public void replaceFragment(MojZagrebBaseView fragment, List<View> views) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (View view : views) {
            if (view == null) {
                continue;
            }

            transaction.addSharedElement(view, view.getTransitionName());
        }

        replaceFragment(fragment, transaction);
    }

    /**
     * Keeps only the root's presenter and pops every back-stack entry, which leaves the root page,
     * added without an entry.
     */
    public void backToRootPage() {
        dataFragment.popToRoot();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    
    /**
     * Builds the settings presenter and its dependencies from the application context, then pushes
     * the page like any other; requires the fragment to be attached to an activity.
     */
    public void navigateToSettingsPage() {
        Context context = this.getActivity().getApplicationContext();
        MojZagrebInternalStorage storage = Injection.provideMojZagrebInternalStorage(context);
        MojZagrebSharedPreferences preferences = Injection.provideMojZagrebSharedPreferences(context);
        Presenter.Logger log = new AndroidLogger("SettingsPresenter");
        SettingsPresenter settingsPresenter = new SettingsPresenter(
                Injection.provideResourcesProvider(context),
                storage,
                preferences,
                Injection.provideChangeTopicLanguageHandler(ServiceInjection.provideNotificationService(context), Injection.provideResourcesProvider(context), storage, preferences, log),
                Injection.provideMojZGInfoHandler(storage, preferences, log)
        );
        
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.bindPresenter(settingsPresenter);
        replaceFragment(settingsFragment);
    }

    /**
     * True only while no presenter is stored, that is, before the root page has been installed.
     */
    public boolean shouldRecreated() {
        return dataFragment.presenterMap.size() == 0;
    }

    protected int getContainerId() {
        return R.id.tab_container;
    }


    /**
     * Headless fragment kept across configuration changes by setRetainInstance, so the presenter
     * map outlives the container's recreation.
     */
    public static class TabContainerDataFragment extends Fragment {
        /**
         * Insertion order puts the root first and the top page last.
         */
        LinkedHashMap<String, Presenter> presenterMap = new LinkedHashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        private void storePresenter(Presenter presenter, String tag) {
            presenterMap.put(tag, presenter);
        }

        private void removeLastPresenter() {
            String tag = findLastKey();
            presenterMap.remove(tag);
        }

        /**
         * Walks every key to reach the last inserted one; on an empty map it returns null, and
         * removing null changes nothing.
         */
        private String findLastKey() {
            String tag = null;
            for (String key : presenterMap.keySet()) {
                tag = key;
            }

            return tag;
        }

        /**
         * Removes every entry after the first; an empty map is left as it is.
         */
        private void popToRoot() {
            boolean isFirst = true;
            Iterator<Map.Entry<String, Presenter>> iterator = presenterMap.entrySet().iterator();
            while (iterator.hasNext()) {
                iterator.next();
                if (isFirst) {
                    isFirst = false;
                    continue;
                }

                iterator.remove();
            }
        }
    }
}
