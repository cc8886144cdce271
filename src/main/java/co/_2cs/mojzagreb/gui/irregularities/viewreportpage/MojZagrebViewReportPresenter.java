/*
 * Extends the shared report presenter to keep its own reference to the report and to choose how it
 * is displayed. A report whose source equals "nalog" goes to the view's showERedarReport; any
 * other report goes to the standard showReport. The attached view must implement
 * MojZagrebViewReportView for that cast to succeed.
 */
package co._2cs.mojzagreb.gui.irregularities.viewreportpage;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.data.MyCityLocalDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.viewreportpage.ViewReportPresenter;
import co._2cs.mycity.android.viewreportpage.ViewReportView;

public class MojZagrebViewReportPresenter extends ViewReportPresenter {

    /**
     * Compared with Report.getReportSource to choose the alternate display.
     */
    static final String EREDAR_REPORT = "nalog";

    Report report;

    public MojZagrebViewReportPresenter(MyCityDataSource myCityDataSource,
                                        MyCityLocalDataSource myCityLocalDataSource,
                                        MyCitySharedPreferences myCitySharedPreferences,
                                        Presenter.Logger logger) {
        super(myCityDataSource, myCityLocalDataSource, myCitySharedPreferences, logger);
    }

    @Override
    public void setReport(Report report) {
        super.setReport(report);
        // Kept here so showReport can read the source of the report.
        this.report = report;
    }

    @Override
    public void attachView(ViewReportView view) {
        super.attachView(view);
    }

    @Override
    protected void showReport() {
        // Putting the constant first means a null source falls through to the standard display.
        // The report itself is dereferenced directly, so it must have been set by this point.
        if (EREDAR_REPORT.equals(report.getReportSource())) {
            ((MojZagrebViewReportView) this.view).showERedarReport(report);
        } else {
            super.showReport();
        }
    }
}
