/*
 * Hosts the registration form. It sets the layout through view binding and adds a toolbar with an
 * up arrow. It builds the presenter from three parts: a data source pointed at the city URL stored
 * in shared preferences, that same preferences object and a tagged logger. The frame id and a new
 * RegisterFragment are handed to the MVP base as the view's container and the view.
 */
package co._2cs.mycity.android.registerpage;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mycity.android.MyCitySimpleMVPActivity;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.RegisterActivityBinding;

/**
 * View to hold registration form's fragment.
 *
 **/
public class RegisterActivity extends MyCitySimpleMVPActivity<RegisterPresenter, RegisterFragment> {

    private RegisterActivityBinding binding;

    @Override
    protected void setContentView() {
        binding = RegisterActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.registrationToolbar);
        // setSupportActionBar on the line before installs the toolbar, so getSupportActionBar
        // returns it here; reversing the two calls would leave no action bar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        MyCitySharedPreferences sharedPreferences =
                Injection.provideMyCitySharedPreferences(getApplicationContext());

        return new RegisterPresenter(Injection.provideCityDataSource(
                sharedPreferences.getMyCityUrl(), getApplicationContext()),
                sharedPreferences, new AndroidLogger("RegisterPresenter"));
    }

    @Override
    protected int getViewId() {
        return R.id.registration_frame;
    }

    @Override
    protected RegisterFragment createView() {
        return new RegisterFragment();
    }
}
