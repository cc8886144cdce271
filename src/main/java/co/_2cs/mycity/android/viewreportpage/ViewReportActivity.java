/*
 * Hosts the report detail screen. It inflates a layout with a toolbar and builds a
 * ViewReportPresenter from injected data sources and the intent extras. It also returns a
 * ViewReportFragment and the report_detail_frame id for the MyCitySimpleMVPActivity base to use.
 * The intent can carry a Parcels-wrapped report under REPORT_KEY or a report UUID under
 * REPORT_ID_KEY. The presenter shows the first directly and fetches by the second otherwise.
 */
package co._2cs.mycity.android.viewreportpage;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mycity.android.MyCitySimpleMVPActivity;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.ViewReportActivityBinding;

import java.util.UUID;

import org.parceler.Parcels;

public class ViewReportActivity extends MyCitySimpleMVPActivity<ViewReportPresenter, ViewReportFragment> {

	public static final String REPORT_KEY = "report";
	public static final String REPORT_ID_KEY = "report_key";
	private ViewReportActivityBinding binding;

	@Override
	protected void setContentView() {
		binding = ViewReportActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSupportActionBar(binding.reportDetailToolbar);
		// getSupportActionBar returns this toolbar because it was set as the action bar on the
		// line above.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected ViewReportPresenter createPresenter() {

		// The remote data source is built from the city URL stored in preferences.
		final MyCitySharedPreferences myCitySharedPreferences = Injection.provideMyCitySharedPreferences
				(getApplicationContext());
		ViewReportPresenter viewReportPresenter = new ViewReportPresenter(
				Injection.provideCityDataSource(myCitySharedPreferences.getMyCityUrl(), getApplicationContext
						()),
				Injection.provideMyCityLocalDataSource(this),
				Injection.provideMyCitySharedPreferences(this.getApplicationContext()),
				new AndroidLogger("ViewReportPresenter"));
		// Both extras are read unconditionally; attachView later shows the report if it is
		// non-null, otherwise it fetches by reportId.
		viewReportPresenter.setReport(Parcels.unwrap(this.getIntent().getParcelableExtra(REPORT_KEY)));
		viewReportPresenter.setReportId((UUID) getIntent().getSerializableExtra(REPORT_ID_KEY));
		return viewReportPresenter;
	}

	@Override
	protected int getViewId() {
		return R.id.report_detail_frame;
	}

	@Override
	protected ViewReportFragment createView() {
		return new ViewReportFragment();
	}


}
