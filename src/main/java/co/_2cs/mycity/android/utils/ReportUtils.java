/*
 * Maps a report status code to a display string and a colour resource, and applies both to a
 * TextView. The four STATUS_ constants are the only codes it recognises.
 */
package co._2cs.mycity.android.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.pelmelio.base.mycity.android.R;

public class ReportUtils {

	public static final int STATUS_PENDING_APPROVAL = -1;
	public static final int STATUS_IN_PROGRESS = 0;
	public static final int STATUS_REJECTED = 1;
	public static final int STATUS_RESOLVED = 2;


	public static void applyReportStatus(Context context, TextView statusTextView, int statusCode ) {
		// ~0 (that is -1) is only a placeholder. Every matched case overwrites both ids, and any
		// other code returns before they are used.
		int statusTextId = ~0;
		int statusTextColorId = ~0;
		switch (statusCode) {
			case STATUS_RESOLVED:
				statusTextId = R.string.report_status_resolved;
				statusTextColorId = R.color.report_status_resolved;
				break;
			case STATUS_REJECTED:
				statusTextId = R.string.report_status_rejected;
				statusTextColorId = R.color.report_status_rejected;
				break;
			case STATUS_IN_PROGRESS:
				statusTextId = R.string.report_status_in_process;
				statusTextColorId = R.color.report_status_in_process;
				break;
			case STATUS_PENDING_APPROVAL:
				statusTextId = R.string.report_status_pending_approval;
				statusTextColorId = R.color.light_grey;
				break;
			default: // Unknown status, leave the view unchanged
				return;
		}

		statusTextView.setText(statusTextId);
		// getColor turns the colour resource id into an actual colour value, which is what
		// setTextColor expects.
		statusTextView.setTextColor(ContextCompat.getColor(context, statusTextColorId));
	}
}
