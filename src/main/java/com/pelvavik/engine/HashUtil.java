/*
 * Returns the 16-byte MD5 digest of s encoded with the platform default charset, or null when MD5
 * is unavailable; a null s throws.
 */
package com.pelvavik.engine;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HashUtil {

    public static byte[] md5(String s) {
        MessageDigest digest = null;
        try {
            digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            return digest.digest();
        } catch (NoSuchAlgorithmException ex) {
            return null;
        }
    }
}
