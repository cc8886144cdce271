/*
 * Supplies the list of report types offered on the create-report screen.
 */
package co._2cs.mycity.android.data;

import co._2cs.mycity.android.model.ReportType;

import java.util.List;

public interface MyCityLocalDataSource {
    List<ReportType> getReportTypes();
}
