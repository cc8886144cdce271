/*
 * Shows the result of a taxi lookup. The Taxi arrives parcelled in the launching intent under
 * TAXI_KEY, and a single TaxiResultPresenter is built around it. One of three fragments is then
 * placed in the frame, depending on whether the taxi exists and is valid. setContentView has to
 * run before createPresenters and obtainViewsAndBindPresenters, since both read the taxi field it
 * fills.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiresultpage;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.android.base.mvp.platform.BaseView;
import co._2cs.mojzagreb.MojZagrebMVPActivity;
import co._2cs.mojzagreb.MojZagrebSimpleMVPActivity;
import co._2cs.mojzagreb.model.Taxi;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.TaxiResultActivityBinding;

import org.parceler.Parcels;

public class TaxiResultActivity extends MojZagrebMVPActivity {
    public static final String TAXI_KEY = "taxi";
    private TaxiResultActivityBinding binding;

    Taxi taxi;

    @Override
    protected void setContentView() {
        binding = TaxiResultActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.taxiResultActivityToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        taxi = Parcels.unwrap(getIntent().getParcelableExtra(TAXI_KEY));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes to the shared question-mark menu handler, which receives the
        // application context.
        return MojZagrebSimpleMVPActivity.onQuestionMarkMenuSelected(item, this.getApplicationContext());
    }

    @Override
    protected BasePresenter[] createPresenters() {
        return new BasePresenter[]{new TaxiResultPresenter(taxi, new AndroidLogger("TaxiResultPresenter"))};
    }

    @Override
    protected BaseView[] obtainViewsAndBindPresenters() {
        // A nonexistent taxi gets the non-exist page whatever its validity; an existing one gets
        // the valid page if isValid is true, otherwise the permit-expired page. E.g. exists=true,
        // valid=false selects permit-expired.
        BaseView[] views =
                new BaseView[]{!taxi.isExists() ? getNonExistTaxiResultFragment()
                        : (taxi.isValid() ? getValidTaxiResultFragment()
                        : getPermitExpiredTaxiResultFragment())};
        // Index 0 in both arrays pairs the only view with the only presenter from
        // createPresenters.
        views[0].bindPresenter(presenters[0]);
        return views;
    }

    private NonExistTaxiResultFragment getNonExistTaxiResultFragment() {
        NonExistTaxiResultFragment view =
                (NonExistTaxiResultFragment) getSupportFragmentManager().findFragmentById(R.id.taxi_result_activity_frame);

        // A fragment already in the frame, as after the activity is recreated, is reused so no
        // second copy is added. Only when none is found is a new one created.
        if (view == null) {
            view = new NonExistTaxiResultFragment();
            addFragment(view);
        }
        return view;
    }

    private ValidTaxiResultFragment getValidTaxiResultFragment() {
        ValidTaxiResultFragment view =
                (ValidTaxiResultFragment) getSupportFragmentManager().findFragmentById(R.id.taxi_result_activity_frame);

        if (view == null) {
            view = new ValidTaxiResultFragment();
            addFragment(view);
        }
        return view;
    }

    private PermitExpiredTaxiResultFragment getPermitExpiredTaxiResultFragment() {
        PermitExpiredTaxiResultFragment view =
                (PermitExpiredTaxiResultFragment) getSupportFragmentManager().findFragmentById(R.id.taxi_result_activity_frame);

        if (view == null) {
            view = new PermitExpiredTaxiResultFragment();
            addFragment(view);
        }
        return view;
    }

    private void addFragment(Fragment fragment) {
        // commit schedules the transaction instead of running it at once, so the fragment's view
        // is created later.
        getSupportFragmentManager().beginTransaction().add(R.id.taxi_result_activity_frame, fragment).commit();
    }
}
