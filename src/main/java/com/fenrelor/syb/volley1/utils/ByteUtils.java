/*
 * Converts bytes to lowercase hex and back, and hashes text with MD5 into that same hex form.
 * generateMd5V2 only forwards to generateMd5, so both give the same digest string.
 */
package com.fenrelor.syb.volley1.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex and MD5 helpers.
 */
public class ByteUtils {

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Writes the high nibble, then the low one. The & 0xF drops sign extension, so byte -1
            // (0xFF) gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        // An odd length drops the last character: "abc" gives one byte 0xab.
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            // Each pair parses to 0..255 and the cast wraps it, so "ff" becomes -1. A non-hex pair
            // throws NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes of text.
     */
    public static String generateMd5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return bytesToHexString(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String generateMd5V2(String text) {
        return generateMd5(text);
    }
}
