package com.app.libcommon.crypto.encode;

import java.io.UnsupportedEncodingException;

/**
 * Plain Base64 (android.util.Base64, NO_WRAP) of bytes or of a string's UTF-8 bytes.
 * The one static Base64 helper of the app (crypto.codec.Base64Encoder is joined into it).
 */
public class Base64 {

	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	public static String encode(String text) {
		try {
			return encode(text.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
