/*
 * Login screen hosted inside a tab. newInstance builds a LoginPresenter from Injection data
 * sources, using the application context and the city URL stored in shared preferences, and binds
 * it before the fragment is returned. Moving to registration builds a RegisterPresenter in the
 * same way and replaces this screen inside the tab container. The outcome is reported to the
 * target fragment, if there is one: RESULT_OK on dismiss and RESULT_CANCELED on back.
 */
package co._2cs.mojzagreb.gui.irregularities.loginpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.gui.irregularities.registerpage.MojZagrebRegisterFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabView;
import co._2cs.mojzagreb.utils.AnalyticsUtils;
import co._2cs.mojzagreb.utils.TabUtils;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.loginpage.LoginFragment;
import co._2cs.mycity.android.loginpage.LoginPresenter;
import co._2cs.mycity.android.registerpage.RegisterPresenter;
import co.pelmelio.mojzagreb.R;

public class MojZagrebLoginFragment
        extends LoginFragment
        implements TabView {
    View contentView;

    public static MojZagrebLoginFragment newInstance(Context context) {
        // Only the application context is handed to the preferences and data sources built here,
        // so none of them receives the caller's Activity.
        context = context.getApplicationContext();
        MyCitySharedPreferences myCitySharedPreferences = Injection.provideMyCitySharedPreferences(context);
        LoginPresenter presenter =
                new LoginPresenter(
                        Injection.provideCityDataSource(
                                myCitySharedPreferences.getMyCityUrl(),
                                context
                        ),
                        myCitySharedPreferences,
                        Injection.provideUserStateDataSource(context),
                        new AndroidLogger("LoginPresenter")
                );

        MojZagrebLoginFragment fragment = new MojZagrebLoginFragment();
        // The presenter is bound before the fragment is returned; a fragment built with the plain
        // constructor gets none from this code.
        fragment.bindPresenter(presenter);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            AnalyticsUtils.log(getActivity(), this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a later call the cached view is returned, so the toolbar is set up only once.
        if (contentView != null) {
            return contentView;
        }

        contentView = super.onCreateView(inflater, container, savedInstanceState);

        TabUtils.setupCustomToolbar(
                this,
                contentView.findViewById(R.id.toolbar)
        );

        return contentView;
    }

    @Override
    public void navigateToRegisterPage() {
        Context context = getContext().getApplicationContext();
        MyCitySharedPreferences myCitySharedPreferences = Injection.provideMyCitySharedPreferences(context);
        // A new RegisterPresenter is built on each navigation, and unlike the login presenter it
        // gets no user-state data source.
        RegisterPresenter presenter = new RegisterPresenter(
                Injection.provideCityDataSource(myCitySharedPreferences.getMyCityUrl(), context),
                myCitySharedPreferences,
                new AndroidLogger("RegisterPresenter")
        );
        MojZagrebRegisterFragment fragment = new MojZagrebRegisterFragment();
        fragment.bindPresenter(presenter);
        getContainerFragment().replaceFragment(fragment);
    }

    @Override
    public void dismiss() {
        // The container is popped before the target receives RESULT_OK. No data Intent is sent, so
        // only the result code carries the outcome.
        getContainerFragment().back();
        setResult(Activity.RESULT_OK);
    }

    private void setResult(int resultCode) {
        Fragment target = getTargetFragment();
        // With no target fragment set, nothing is reported.
        if(target == null) {
            return;
        }
        target.onActivityResult(getTargetRequestCode(), resultCode, null);
    }

    @Override
    public TabContainerFragment getContainerFragment() {
        return (TabContainerFragment) getParentFragment();
    }

    @Override
    public void onTabVisibilityChanged(boolean visible) {

    }

    @Override
    public boolean onBackPressedConsumed() {
        // Back reports RESULT_CANCELED to the target but still returns false, so the back press is
        // not consumed here.
        setResult(Activity.RESULT_CANCELED);
        return false;
    }
}
