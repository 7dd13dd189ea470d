package com.app.boogoo.util;

/**
 * Picture URLs with a width for the image server. The appendWidth methods are those of
 * {@link StringUtils}; formatUrl gives a product thumbnail (150 px wide).
 */
public class ImageUrlUtils {

    public static String appendWidth80(String url) {
        return StringUtils.appendWidth80(url);
    }

    public static String appendWidth100(String url) {
        return StringUtils.appendWidth100(url);
    }

    public static String appendWidth150(String url) {
        return StringUtils.appendWidth150(url);
    }

    public static String appendWidth250(String url) {
        return StringUtils.appendWidth250(url);
    }

    public static String appendWidth500(String url) {
        return StringUtils.appendWidth500(url);
    }

    public static String appendWidth1080(String url) {
        return StringUtils.appendWidth1080(url);
    }

    public static String formatUrl(String url) {
        return StringUtils.appendWidth150(url);
    }
}
