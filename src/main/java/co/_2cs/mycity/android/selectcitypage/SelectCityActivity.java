/*
 * Hosts the city selection screen: it sets the activity layout and builds a SelectCityPresenter
 * wired to the register data source for the mycity_url string, the app's shared preferences and a
 * logger. The presenter is paired with a SelectCityFragment view placed in the main_fragment
 * container.
 */
package co._2cs.mycity.android.selectcitypage;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mycity.android.MyCitySimpleMVPActivity;
import co._2cs.mycity.android.data.Injection;
import co.pelmelio.base.mycity.android.R;

public class SelectCityActivity extends MyCitySimpleMVPActivity<SelectCityPresenter, SelectCityFragment> {

    @Override
    protected void setContentView() {
        setContentView(R.layout.select_city_activity);
    }

    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter(
                Injection.provideMyCityRegisterDataSource(getString(R.string.mycity_url), getApplicationContext()),
                Injection.provideMyCitySharedPreferences(getApplicationContext()),
                new AndroidLogger("SelectCityPresenter")
        );
    }

    @Override
    protected int getViewId() {
        return R.id.main_fragment;
    }

    protected SelectCityFragment createView() {
        return new SelectCityFragment();
    }
}
