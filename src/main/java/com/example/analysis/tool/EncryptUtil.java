/*
 * Turns text into Base64 ciphertext and back, deriving the AES key from the secret on every call.
 * Decrypt only recovers the text when it is given the same secret that encrypt used.
 */
package com.example.analysis.tool;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the saved analysis files: AES (ECB, PKCS5) under the MD5 of the secret, as Base64.
 * A failure gives null.
 */
public final class EncryptUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private EncryptUtil() {
    }

    private static SecretKeySpec key(String secret) throws Exception {
        // MD5 always yields 16 bytes, so the key is AES-128 whatever the secret's length. A null
        // secret throws here, and the caller then returns null.
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secret.getBytes(UTF8)), "AES");
    }

    public static String encrypt(String data, String secret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(secret));
            // NO_WRAP keeps the output on one line. The DEFAULT decoding in decrypt accepts that
            // form too.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String data, String secret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(secret));
            // Any failure here returns null: bad Base64, a byte count that is not a multiple of
            // the block size, or a padding mismatch.
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), UTF8);
        } catch (Exception e) {
            return null;
        }
    }
}
