/*
 * Converts a millisecond span into whole seconds, minutes or hours, and renders a count of seconds
 * as a zero-padded hours, minutes and seconds clock string.
 */
package com.app.libcommon.datetime;

import com.app.libcommon.log.Logger;

import java.text.SimpleDateFormat;

public class TimeUtils {

	private static SimpleDateFormat dateTimePattern = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static String datePattern = "yyyy-MM-dd";

	/**
	 * type: 0 = seconds, 1 = minutes, 2 = hours, anything else = milliseconds
	 */
	public static long getElapsedTime(long startTime, long endTime, int type) {
		// The integer division below truncates toward zero, so 90,500 ms with type 1 gives 1
		// minute, and a negative span stays negative.
		long elapsedTime = endTime - startTime;
		switch (type) {
		case 0:
			return elapsedTime / 1000;
		case 1:
			return elapsedTime / (1000 * 60);
		case 2:
			return elapsedTime / (1000 * 60 * 60);
		default:
			return elapsedTime;
		}
	}

	public static String formatSeconds(int seconds) {
		  
		Logger.debug("mm"+seconds);
		// For 3725 seconds: Hour is 1, Minute is (3725 - 3600) / 60 = 2 and Second is 5, printed
		// as 01:02:05.
		int Hour = seconds / 3600;  
	    
	    int Minute = (seconds - Hour * 60 * 60) / 60;  
	    
	    int Second = seconds - Hour * 60 * 60 - Minute * 60; 
	      
	    if(Second >= 60){  
	          
	      Second = Second % 60;  
	      Minute = Minute + Second/60;    
	    }  
	    
	    if (Minute >= 60) {
	    	Minute = Minute%60; 
	    	Hour = Hour + Minute / 60;
	    }
	    
	    String HourStr = "";
	    String MinuteStr="";
	    String SecondStr="";
	    
	    // Each part is padded only when it is below ten and is never cut, so 125 hours prints as
	    // 125.
	    if (Hour < 10) {
	    	HourStr="0"+String.valueOf(Hour);
	    }else {
	    	HourStr=String.valueOf(Hour);
	     
	    }	    
	    if (Minute < 10) {
	    	MinuteStr="0"+String.valueOf(Minute);
	    }else {
	    	MinuteStr=String.valueOf(Minute);    
	    }	    
	    if (Second < 10) {
	    	SecondStr="0"+String.valueOf(Second);
	    }else {
	    	SecondStr=String.valueOf(Second);
	    }  
	    String StrTime=HourStr+":"+MinuteStr+":"+SecondStr;  
		
		return StrTime;
	}

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

}
