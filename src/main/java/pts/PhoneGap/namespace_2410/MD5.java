/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lower-case hex digits, two per byte, or
 * null on any exception, including a null input.
 */
package pts.PhoneGap.namespace_2410;

import java.security.MessageDigest;

/**
 * MD5 摘要, as a 32-character lower-case hex string.
 */
public class MD5 {

	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
