/*
 * Collects string checks and conversions: blank and empty tests, phone number checks and masking,
 * age and sign lookups, a double-hashed signature, push payloads turned into JSON text, and counts
 * shortened with a ten-thousand unit. The methods share no state. The phone helpers build on one
 * another, since masking strips the country prefix first.
 */
package com.app.libcommon.util;

import android.net.Uri;

import com.app.libcommon.crypto.encode.Base64;
import com.app.libcommon.crypto.digest.Md5Encoder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StringUtils {
	public static boolean isNotBlank(String str) {
		return str != null && str.trim().length() > 0;
	}

	public static boolean isNotEmpty(CharSequence str) {
		return str != null && str.length() > 0;
	}

	/**
	 * Returns false as soon as one argument is null or zero-length, and true for no arguments; the
	 * flag named empty holds the all-non-empty result.
	 */
	public static boolean allNotEmpty(final String... strs) {
		boolean empty = true;

		for (String str : strs) {
			if (str == null || str.length() <= 0) {
				empty = false;
				break;
			}
		}

		return empty;
	}

	public static boolean isBlank(String str) {
		return !isNotBlank(str);
	}

	public static String concat(String... args) {
		StringBuilder sb = new StringBuilder();
		for (String str : args) {
			sb.append(str);
		}

		return sb.toString();
	}

	public static String getAfterLastDot(String str) {
		if (str != null && str.length() > 0) {
			int index = str.lastIndexOf('.');
			// 'a.b.c' gives 'c'; a string with no dot, or one ending in a dot, is returned whole.
			if (index > -1 && index < str.length() - 1)
				return str.substring(index + 1);
			return str;
		}
		return str;
	}

	public static boolean isPhoneNumber(String phoneNumber) {
		boolean isValid = false;

		// Accepts exactly 11 digits starting with 13, 15, 17 or 18.
		String expression = "^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$";

		CharSequence inputStr = phoneNumber;

		Pattern pattern = Pattern.compile(expression);

		Matcher matcher = pattern.matcher(inputStr);

		if (matcher.matches()) {
			isValid = true;
		}

		return isValid;
	}
	
	public static final String getAgeFromBirthday(String birthday) {
		String age = "0";
		try {
			if (isBlank(birthday)) {
				return age;
			}

			SimpleDateFormat shortdateformat = new SimpleDateFormat(
					"yyyy-MM-dd");

			Date birth = shortdateformat.parse(birthday);
			Date now = shortdateformat.parse(shortdateformat
					.format(new Date()));

			if (birth.getTime() > now.getTime()) {
				return age;
			}

			long birthL = birth.getTime();
			long nowL = now.getTime();

			// Whole days between the two midnight-aligned dates. For example, 3650 days becomes
			// 3649 after the decrement, and 3649 / 365 floors to 9, printed as 9.
			long diff = (nowL - birthL) / (86400000);

			if (diff > 1) {
				diff = diff - 1;
			}

			DecimalFormat myFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

			age = myFormat.format(Math.floor((diff / 365.0f)));

			if (isBlank(age)) {
				age = "0";
			} else {
				Double ageDouble = new Double(age);
				age = String.valueOf(ageDouble.intValue());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return age;
	}
	
	
	/**
	 * 获取星座
	 */
	public static String getConstellation(int month, int day) {
		String[] constellationArr = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };
		int[] constellationEdgeDay = { 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22 };
		String constellation = "";
		// The month is 1-based. A day before that month's edge day keeps the month's entry,
		// otherwise the next entry is used. The 13th entry covers month 12 past its edge, and
		// months outside 1 to 12 index out of bounds.
		if (day < constellationEdgeDay[month - 1]) {
			constellation = constellationArr[month - 1];
		} else {
			constellation = constellationArr[month];
		}
		return constellation;
	}
	
	public static String removeCountryCode(String str){
		if(StringUtils.isNotBlank(str) && str.startsWith("86")) {
			return str.substring(2, str.length());
		}
		return str;
	}
	
	public static String maskPhoneNumber(String str){
		if(StringUtils.isNotBlank(str)) {
			String phoneNumber = removeCountryCode(str);
			int phoneLength = phoneNumber.length();
			if(phoneLength == 11) {
				// Keeps the first three and last four digits, so 8613812345678 becomes
				// 138****5678. Other lengths return the input unchanged, country prefix included.
				str = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length()-4, phoneNumber.length());
			}
		}
			
		return str;
	}
	
	/**
	 * @param data 需要签名的数据
	 */
	public static String sign(String data, String nonce) {
		String base64=Base64.encode(data.getBytes());
		// The data is Base64-encoded and hashed, then the nonce is appended and the result is
		// hashed again.
		String code= Md5Encoder.encode(Md5Encoder.encode(base64)+nonce);
		return code;
	}
	
	
	/**
	 * 根据URL的参数中获取pushcode和data参数的值。
	 */
	public static String parsePushUrl(String url) {

		Uri uri = Uri.parse(url);
		JSONObject jsonObject = new JSONObject();

		try {
			String pushcode = uri.getQueryParameter("pushcode");
			jsonObject.put("pushcode", pushcode);
			
			if(url.indexOf("data=")>-1){
				// Everything after the first data= up to the end of the URL is taken, later
				// parameters included, and then URL-decoded. A missing pushcode leaves that key
				// out of the JSON.
				String data = url.substring(url.indexOf("data=")+5,url.length());
				LogUtils.debug("TAG", "data="+data);
				
				if (isNotBlank(data)) {
					jsonObject.put("data", Uri.decode(data));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		String params = jsonObject.toString();
		return params;
	}
	
	
	/**
	 * 解析Pushcode=Coupon&data={"title":"测试数据","type":"C1"}
	 */
	public static String parsePushString(String pushstring) {

		JSONObject jsonObject = new JSONObject();
		if(pushstring!=null&&pushstring.startsWith("Pushcode")){
			try {
			
				// For Pushcode=Coupon&data=..., the code is the text between the nine-character
				// prefix and the first ampersand; without an ampersand it runs to the end.
				String pushcode = pushstring.substring(pushstring.indexOf("Pushcode=")+9, pushstring.indexOf("&") > -1 ? pushstring.indexOf("&") : pushstring.length());
				jsonObject.put("pushcode", pushcode);
				
				if(pushstring.indexOf("data=")>-1){
					String data = pushstring.substring(pushstring.indexOf("data=")+5,pushstring.length());
					LogUtils.debug("TAG", "data="+data);
					
					if (isNotBlank(data)) {
						// The data must be JSON object text. If it fails to parse, the pushcode
						// already stored is kept.
						jsonObject.put("data", new JSONObject(data));
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		String params = jsonObject.toString();
		return params;
	}
	
	/**
	 * 将数字转换成万为单位
	 */
	public static String formatCount(long count) {

		String str = "0";
		// 1,234,567 gives 123万. 123,456 gives 12.3万 with one truncated decimal. 12,345 gives
		// 1.23万, and 10,500 gives 1.05万 through the zero pad. 10,000 and below print as plain
		// digits.
		if (count > 1000000) {
			long numc = count / 10000;
			str = numc + "万";
		} else if (count > 100000) {
			long numc = count / 10000;
			long num = count - numc * 10000;
			num = num / 1000;
			str = numc + ".";
			str = str + num;
			str = str + "万";
		} else if (count > 10000) {
			long numc = count / 10000;
			long num = count - numc * 10000;
			num = num / 100;
			long numx = num;
			str = numc + ".";
			if (numx < 10) {
				str = str + "0";
			}
			str = str + num;
			str = str + "万";
		} else {
			str = String.valueOf(count);
		}
		return str;
	}
}
