/*
 * Produces SHA-256 hex digests of strings; a null input and a digest failure both give an empty
 * string, so callers cannot tell them apart.
 */
package com.altalia.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Hashes used for cache file names.
 */
public final class EncryptUtils {
    private EncryptUtils() {
    }

    /** The SHA-256 of the text as lower-case hex; "" for null. */
    public static String sha256Encrypt(String text) {
        if (text == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255 so %02x gives exactly two
                // digits. For example, -1 becomes "ff" and 10 becomes "0a", so a 32-byte digest
                // yields 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
