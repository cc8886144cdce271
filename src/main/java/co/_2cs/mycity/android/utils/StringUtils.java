/*
 * String helpers: a null-or-empty check and an MD5 digest rendered as lowercase hex.
 */
package co._2cs.mycity.android.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static String md5(String token) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("md5");
		md.update(token.getBytes());
		byte[] digest = md.digest();
		StringBuilder res = new StringBuilder();
		for (int i = 0; i < digest.length; i++) {
			// %02X pads each byte to two hex digits and treats negative bytes as unsigned. For
			// example, byte -1 gives "FF", so a 16-byte digest yields 32 characters.
			res.append(String.format("%02X", digest[i]));
		}
		return res.toString().toLowerCase();
	}

}
