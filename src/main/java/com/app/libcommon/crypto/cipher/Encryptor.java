package com.app.libcommon.crypto.cipher;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding) with a fresh random IV for each message and a 128-bit key derived from
 * the key text with PBKDF2 (HMAC-SHA1) and a fresh random salt; the salt, the IV and the cipher text,
 * in that order, are returned Base64-encoded (android.util.Base64.DEFAULT, callers strip the line
 * breaks). decrypt reverses it with the same key text.
 */
public class Encryptor {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int SALT_LENGTH = 16;
	private static final int IV_LENGTH = 16;
	private static final int ITERATIONS = 10000;

	private final char[] key;
	private final SecureRandom random = new SecureRandom();

	public Encryptor(String key) {
		this.key = (key == null ? "" : key).toCharArray();
	}

	public String encrypt(byte[] data) {
		try {
			byte[] salt = new byte[SALT_LENGTH];
			byte[] iv = new byte[IV_LENGTH];
			random.nextBytes(salt);
			random.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, keyFor(salt), new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(data);
			byte[] out = new byte[SALT_LENGTH + IV_LENGTH + body.length];
			System.arraycopy(salt, 0, out, 0, SALT_LENGTH);
			System.arraycopy(iv, 0, out, SALT_LENGTH, IV_LENGTH);
			System.arraycopy(body, 0, out, SALT_LENGTH + IV_LENGTH, body.length);
			return android.util.Base64.encodeToString(out, android.util.Base64.DEFAULT);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The inverse of encrypt, read as UTF-8. */
	public String decrypt(String text) {
		byte[] in = android.util.Base64.decode(text, android.util.Base64.DEFAULT);
		try {
			byte[] salt = java.util.Arrays.copyOfRange(in, 0, SALT_LENGTH);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, keyFor(salt), new IvParameterSpec(in, SALT_LENGTH, IV_LENGTH));
			byte[] body = cipher.doFinal(in, SALT_LENGTH + IV_LENGTH, in.length - SALT_LENGTH - IV_LENGTH);
			return new String(body, java.nio.charset.Charset.forName("UTF-8"));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private SecretKeySpec keyFor(byte[] salt) throws GeneralSecurityException {
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		byte[] raw = factory.generateSecret(new PBEKeySpec(key, salt, ITERATIONS, 128)).getEncoded();
		return new SecretKeySpec(raw, "AES");
	}

}
