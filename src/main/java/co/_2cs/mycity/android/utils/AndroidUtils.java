package co._2cs.mycity.android.utils;

import android.content.Context;

public class AndroidUtils {

	/**
	 * Always returns the Croatian language tag.
	 */
	public static String getLocaleLanguage(Context context) {
		// The context argument is ignored; the tag is fixed.
		return "hr-HR";
	}
}
