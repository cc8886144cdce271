/*
 * Hosts the taxi lookup screen. It builds the toolbar layout, supplies the fragment as the view,
 * creates a presenter wired to the data source and a logger, and gives the base activity the frame
 * id for the fragment.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiservicepage;

import android.view.Menu;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.MojZagrebSimpleMVPActivity;
import co._2cs.mojzagreb.data.Injection;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.TaxiServiceActivityBinding;

public class TaxiServiceActivity extends MojZagrebSimpleMVPActivity<TaxiServicePresenter, TaxiServiceFragment> {

    private TaxiServiceActivityBinding binding;

    @Override
    protected void setContentView() {
        // The binding is inflated first so its root and toolbar exist. The toolbar must be made
        // the support action bar before getSupportActionBar can return it for the up arrow.
        binding = TaxiServiceActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.taxiServiceActivityToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    protected TaxiServiceFragment createView() {
        return new TaxiServiceFragment();
    }

    @Override
    protected TaxiServicePresenter createPresenter() {
        // The data source is built from the application context and the eservices_url string, and
        // the logger is tagged with the presenter's name.
        return new TaxiServicePresenter(Injection.provideMojZagrebDataSource(getApplicationContext(), getString(R.string.eservices_url)), new AndroidLogger("TaxiServicePresenter"));
    }

    @Override
    protected int getViewId() {
        return R.id.taxi_service_activity_frame;
    }

}
