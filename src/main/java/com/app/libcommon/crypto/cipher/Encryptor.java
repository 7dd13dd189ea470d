package com.app.libcommon.crypto.cipher;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a 128-bit key taken from the MD5 of the key text; the cipher text is
 * returned Base64-encoded (android.util.Base64.DEFAULT, callers strip the line breaks).
 * The receiving side reverses it: Base64-decode, then AES-decrypt with the same key.
 */
public class Encryptor {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private final SecretKeySpec keySpec;

	public Encryptor(String key) {
		try {
			byte[] raw = MessageDigest.getInstance("MD5").digest((key == null ? "" : key).getBytes("UTF-8"));
			keySpec = new SecretKeySpec(raw, "AES");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String encrypt(byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);
			return android.util.Base64.encodeToString(cipher.doFinal(data), android.util.Base64.DEFAULT);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

}
