/*
 * Login screen host that pairs LoginPresenter with a LoginFragment placed in R.id.login_frame.
 * createPresenter gives the presenter a city data source, the shared preferences, the user state
 * source and a logger tagged with the presenter's class name.
 */
package co._2cs.mycity.android.loginpage;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mycity.android.MyCitySimpleMVPActivity;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.LoginActivityBinding;

public class LoginActivity extends MyCitySimpleMVPActivity<LoginPresenter, LoginFragment> {
    private LoginActivityBinding binding;

    @Override
    protected void setContentView() {
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected LoginPresenter createPresenter() {
        MyCitySharedPreferences sharedPreferences = Injection.provideMyCitySharedPreferences(getApplicationContext());
        // The base URL is read from preferences once, here, and passed as a string, so the city
        // data source keeps the address stored when this presenter was made.
        return new LoginPresenter(Injection.provideCityDataSource(sharedPreferences.getMyCityUrl(), getApplicationContext()),
                sharedPreferences,
                Injection.provideUserStateDataSource(getApplicationContext()),
                new AndroidLogger(LoginPresenter.class.getSimpleName()));
    }

    @Override
    protected int getViewId() {
        return R.id.login_frame;
    }

    @Override
    protected LoginFragment createView() {
        return new LoginFragment();
    }

}
