package com.live.shuoqiudi.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * AES-256-GCM for values the server hands out encrypted: Base64 of a 12-byte IV followed by the
 * ciphertext and its 16-byte tag. The key is the SHA-256 of the key text.
 */
public final class AES256GcmUtil {
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private AES256GcmUtil() {
    }

    /** The plain text, or null when the value does not decrypt with the key. */
    public static String decrypt(String base64, String key) {
        try {
            byte[] data = Base64.decode(base64, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Timber.e(e, "AES-256-GCM decrypt failed");
            return null;
        }
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
