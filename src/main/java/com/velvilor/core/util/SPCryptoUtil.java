/*
 * Stateless encoding, hashing and AES helpers. decryptAES reverses encryptAES given the same key
 * text. Both AES methods swallow every exception, including bad keys and malformed input, and
 * return null.
 */
package com.velvilor.core.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64, MD5, and AES (GCM, 128-bit tag) with a text key of 16, 24 or 32 bytes; the AES text is
 * Base64 of a fresh random 12-byte IV followed by the ciphertext. A failed AES step gives null.
 */
public final class SPCryptoUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * GCM's usual nonce size; decryptAES reads the IV back from exactly these first 12 bytes.
     */
    private static final int IV_LENGTH = 12;
    /**
     * One SecureRandom is shared by all encryptions.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private SPCryptoUtil() {
    }

    public static String base64Encode(byte[] data) {
        // NO_WRAP keeps the output on one line; decoding with DEFAULT also accepts wrapped input.
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String text) {
        return text == null ? null : Base64.decode(text, Base64.DEFAULT);
    }

    /** The MD5 of the bytes as lowercase hex. */
    public static String getMD5Digest(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff prints a negative byte as two digits (-1 → "ff"), so the
                // 16-byte digest always gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptAES(String plain, String key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV per call makes the same text under the same key encrypt differently each
            // time.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The key is the UTF-8 bytes of the text. Any length other than 16, 24 or 32 bytes
            // makes init throw, which returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"), new GCMParameterSpec(128, iv));
            // GCM output is the ciphertext followed by the 16-byte tag. For "hi" that is 12 + 2 +
            // 16 = 30 bytes, or 40 Base64 characters.
            byte[] sealed = cipher.doFinal(plain.getBytes(UTF8));
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return base64Encode(out);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptAES(String encrypted, String key) {
        try {
            byte[] data = base64Decode(encrypted);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is the first 12 decoded bytes. Null input or input shorter than that throws
            // and gives null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            // A wrong key or altered text fails the tag check in doFinal and yields null instead
            // of garbage.
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), UTF8);
        } catch (Exception e) {
            return null;
        }
    }
}
