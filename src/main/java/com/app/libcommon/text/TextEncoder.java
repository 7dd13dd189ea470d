package com.app.libcommon.text;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encodes (UTF-8) user text before it is put into request parameters. The one text encoder
 * of the app (codec.EncodeUtils, codec.Encoder, codec.TextEncoder and utils.NameConverter callers
 * are pointed here). A null text stays null.
 */
public class TextEncoder {

	public static String encode(String text) {
		if (text == null) {
			return null;
		}
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}
}
