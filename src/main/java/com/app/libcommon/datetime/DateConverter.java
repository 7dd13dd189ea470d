/*
 * Reformats a date string by parsing it with one pattern and printing the parsed value with
 * another, building fresh formatters on each call.
 */
package com.app.libcommon.datetime;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class DateConverter {

	private static Map<String, SimpleDateFormat> formatCache = new HashMap<String, SimpleDateFormat>();

	public static String convertDateFormat(String dateString, String originFormat,
			String destinationFormat) {

		String result = "";
		SimpleDateFormat simpleDateFormatOrigin = new SimpleDateFormat(originFormat);

		try {

			// A string that does not match originFormat throws here and skips the format step, so
			// the caller gets the empty result.
			Date originDate = simpleDateFormatOrigin.parse(dateString);
			SimpleDateFormat simpleDateFormatDestination = new SimpleDateFormat(destinationFormat);
			result = simpleDateFormatDestination.format(originDate);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return result;
		
	}

}
