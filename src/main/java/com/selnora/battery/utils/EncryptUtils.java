/*
 * Hashes a string with SHA-1 and writes the 20-byte digest as 40 upper-case hex characters.
 */
package com.selnora.battery.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /**
     * The SHA-1 of the string's UTF-8 bytes as upper-case hex.
     */
    public static String encryptSHA1ToString(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Negative bytes format as unsigned: -1 becomes "FF", and 10 becomes "0A".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
