/*
 * View contract that adds a callback for nalog-source reports, which the presenter calls in place
 * of its standard display.
 */
package co._2cs.mojzagreb.gui.irregularities.viewreportpage;

import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.viewreportpage.ViewReportView;

public interface MojZagrebViewReportView extends ViewReportView {

    void showERedarReport(Report report);

}
