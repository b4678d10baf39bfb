/*
 * Formats a millisecond epoch time as yyyy-MM-dd HH:mm:ss, on a 24-hour clock, in the device's
 * default time zone.
 */
package com.example.amapapiv2demoone.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 定位工具: formats a fix's time.
 */
public class AMapUtil {

	public static String convertToTime(long time) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date(time));
	}
}
