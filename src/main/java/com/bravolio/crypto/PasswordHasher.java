/*
 * Turns text into the lowercase hex of the MD5 digest of its UTF-8 bytes, giving 32 characters for
 * the 16-byte digest.
 */
package com.bravolio.crypto;

import java.security.MessageDigest;

/**
 * 密码摘要：MD5的十六进制文本
 */
public final class PasswordHasher {

	public static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask keeps each byte in 0..255, so -1 becomes 255 and prints as ff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Any failure, including a null text, surfaces as an IllegalStateException wrapping
			// the cause.
			throw new IllegalStateException(e);
		}
	}
}
