package com.app.boogoo.util;

/**
 * Picture URLs with a width for the image server; the methods of {@link StringUtils}.
 */
public class UrlUtils {

    public static String appendWidth100(String url) {
        return StringUtils.appendWidth100(url);
    }

    public static String appendWidth150(String url) {
        return StringUtils.appendWidth150(url);
    }

    public static String appendWidth250(String url) {
        return StringUtils.appendWidth250(url);
    }
}
