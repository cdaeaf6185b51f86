package com.velvilor.core.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64, MD5, and AES (ECB, PKCS5 padding) with a text key of 16, 24 or 32 bytes; the AES text
 * is Base64. A failed AES step gives null.
 */
public final class SPCryptoUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private SPCryptoUtil() {
    }

    public static String base64Encode(byte[] data) {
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
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptAES(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"));
            return base64Encode(cipher.doFinal(plain.getBytes(UTF8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptAES(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"));
            return new String(cipher.doFinal(base64Decode(encrypted)), UTF8);
        } catch (Exception e) {
            return null;
        }
    }
}
