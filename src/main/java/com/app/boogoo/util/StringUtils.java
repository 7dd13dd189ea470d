/*
 * Checks email syntax with a regex and appends a fixed "?imageView2/2/w/N" resize suffix to image
 * URLs for widths from 60 to 1080.
 */
package com.app.boogoo.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {
    private final static Pattern emailPattern = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");


    public static boolean isEmail(String email) {
        if (email == null || email.trim().length() == 0) {
            return false;
        } else {
            return emailPattern.matcher(email).matches();
        }
    }

    public static String appendWidth80(String original) {
        // Null or empty input comes back unchanged; otherwise "x.jpg" becomes
        // "x.jpg?imageView2/2/w/80", and the other widths follow the same pattern.
        return !TextUtils.isEmpty(original) ? original + "?imageView2/2/w/80" : original;
    }

    public static String appendWidth60(String original) {
        return !TextUtils.isEmpty(original) ? original + "?imageView2/2/w/60" : original;
    }

    public static String appendWidth100(String original) {
        return !TextUtils.isEmpty(original) ? original + "?imageView2/2/w/100" : original;
    }

    public static String appendWidth150(String original) {
        return !TextUtils.isEmpty(original) ? original + "?imageView2/2/w/150" : original;
    }

    public static String appendWidth250(String original) {
        return !TextUtils.isEmpty(original) ? original + "?imageView2/2/w/250" : original;
    }

    public static String appendWidth500(String original) {
        return !TextUtils.isEmpty(original) ? original + "?imageView2/2/w/500" : original;
    }

    public static String appendWidth1080(String original){
        return !TextUtils.isEmpty(original) ? original + "?imageView2/2/w/1080" : original;
    }

}
