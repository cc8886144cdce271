/*
 * Builds the fixed list of report categories offered to users, each pairing a label from localized
 * string resources with a numeric id from 1 to 5; the list and the strings are made fresh on every
 * call.
 */
package co._2cs.mycity.android.data.localdatasource;

import android.content.Context;

import co._2cs.mycity.android.data.MyCityLocalDataSource;
import co._2cs.mycity.android.model.ReportType;
import co.pelmelio.base.mycity.android.R;

import java.util.ArrayList;
import java.util.List;

public class MyCityLocalDataSourceImpl implements MyCityLocalDataSource {
    Context context;
    public MyCityLocalDataSourceImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<ReportType> getReportTypes() {
        // A new list is returned each call, so a caller may change it without affecting any other
        // caller.
        List<ReportType> reportTypes = new ArrayList<>(5);

        reportTypes.add(new ReportType(context.getString(R.string.roads_public_areas), 1));

        reportTypes.add(new ReportType(context.getString(R.string.others), 2));

        reportTypes.add(new ReportType(context.getString(R.string.garbage), 3));

        reportTypes.add(new ReportType(context.getString(R.string.water_sewage), 4));

        reportTypes.add(new ReportType(context.getString(R.string.green), 5));

        return reportTypes;
    }
}
