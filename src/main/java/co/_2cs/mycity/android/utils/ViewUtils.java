/*
 * Formats a timestamp given in seconds as a numeric date with year and time.
 */
package co._2cs.mycity.android.utils;

import android.content.Context;
import android.text.format.DateUtils;

public class ViewUtils {

	static int MILLIS_PER_SECOND = 1000;
	public static String formattedDateFromTimestamp(long timestamp, Context context) {
		// Scales seconds to milliseconds in long arithmetic, e.g. 1,500 becomes 1,500,000.
		return DateUtils.formatDateTime(context, timestamp * MILLIS_PER_SECOND, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
	}



}
