/*
 * Parses and formats times with caller-supplied SimpleDateFormat patterns, building a new
 * formatter on each call.
 */
package com.app.libcommon.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {
	
	public static long parseTime(String time, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		long timesamp = 0;
		try {
			timesamp = sdf.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// A string that fails to parse returns 0, so getDateField then reads its field from the
		// epoch instant.
		return timesamp;
	}

	public static String formatTime(long millis, String format) {
		SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
		// The long is boxed and accepted as a Number, which DateFormat treats as epoch
		// milliseconds.
		return df.format(millis);
	}

	public static int getDateField(String time, String format, int field) {

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(parseTime(time, format));

		return c.get(field);
	}

	public static String formatDefaultTime(long millis) {
		return formatTime(millis, "yyyy-MM-dd HH:mm:ss");
	}
	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
