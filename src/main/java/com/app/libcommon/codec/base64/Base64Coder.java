package com.app.libcommon.codec.base64;

import java.io.UnsupportedEncodingException;

/**
 * Keyed Base64 coder: the bytes are XOR-ed with the UTF-8 bytes of the key (repeated), then
 * Base64-encoded (android.util.Base64.DEFAULT, so the text may hold line breaks; callers strip them).
 * The receiving side reverses it: Base64-decode, then XOR with the same key.
 */
public class Base64Coder {

	private final byte[] key;

	public Base64Coder(String key) {
		byte[] k;
		try {
			k = key == null ? new byte[0] : key.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			k = new byte[0];
		}
		this.key = k;
	}

	public String encode(byte[] data) {
		return android.util.Base64.encodeToString(xor(data), android.util.Base64.DEFAULT);
	}

	/** The inverse of encode: Base64-decode, XOR with the key, read as UTF-8. */
	public String decode(String text) {
		return new String(xor(android.util.Base64.decode(text, android.util.Base64.DEFAULT)), java.nio.charset.Charset.forName("UTF-8"));
	}

	private byte[] xor(byte[] data) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = key.length == 0 ? data[i] : (byte) (data[i] ^ key[i % key.length]);
		}
		return out;
	}
}
