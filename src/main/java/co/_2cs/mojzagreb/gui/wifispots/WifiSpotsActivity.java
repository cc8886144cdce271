/*
 * Map screen for public Wi-Fi spots: it plugs a WifiSpotsPresenter, built from the shared data
 * source and the e-services URL, and a WifiSpotsFragment into the MapActivity location flow, and
 * sets the page's two title lines.
 */
package co._2cs.mojzagreb.gui.wifispots;

import android.widget.TextView;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mappage.MapFragment;
import co.pelmelio.mojzagreb.R;

public class WifiSpotsActivity extends MapActivity {

    @Override
    protected WifiSpotsPresenter createPresenter() {
        // The data source is built for the base URL from the eservices_url string resource.
        return new WifiSpotsPresenter(Injection.provideMojZagrebDataSource(getApplicationContext(), getString(R.string.eservices_url)), new AndroidLogger("WifiSpotsPresenter"));
    }

    @Override
    protected MapFragment createView() {
        return new WifiSpotsFragment();
    }

    @Override
    protected void setPageTitle(TextView mapActivityFirstTitle, TextView mapActivitySecondTitle) {
        mapActivityFirstTitle.setText(R.string.wifi_page_first_title);
        mapActivitySecondTitle.setText(R.string.wifi_page_second_title);
    }
}
