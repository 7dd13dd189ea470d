package com.app.boogoo.util;

/**
 * Cleans a chat line before it is sent: line breaks and other control characters become spaces
 * and the ends are trimmed, so one message is one line.
 */
public class TextFilter {

    public static String filter(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(Character.isISOControl(c) ? ' ' : c);
        }
        return sb.toString().trim();
    }
}
