/*
 * Reads the GPS latitude and longitude from an image file's EXIF data, or null when the image has
 * none.
 */
package co._2cs.mycity.android.utils;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class LocationUtils {

	public static double[] getLatLongFromUri(String uri) throws IOException {
		ExifInterface exifInterface = new ExifInterface(uri);
		return exifInterface.getLatLong();
	}
}
