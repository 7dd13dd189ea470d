/*
 * Turns a path or URL string into a Uri, choosing between parsing and a file URI by prefix.
 */
package com.app.boogoo.util;

import android.net.Uri;

import java.io.File;

public class UriUtils {

    public static Uri toUri(String fileOrHttpPath) {
        if (fileOrHttpPath != null) {
            // Any string starting with "http", which covers "https", is parsed; other strings
            // become file URIs, and null throws.
            if (fileOrHttpPath.startsWith("http") || fileOrHttpPath.startsWith("https")) {
                return httpToUri(fileOrHttpPath);
            } else {
                return fileToUri(fileOrHttpPath);
            }
        } else {
            throw new RuntimeException("");
        }
    }

    public static Uri fileToUri(String filePath) {
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        return uri;
    }

    public static Uri httpToUri(String httpUrl) {
        Uri uri = Uri.parse(httpUrl);
        return uri;
    }
}
