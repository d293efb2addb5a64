/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, carrying cipher text as
 * Base64. The static encrypt and decrypt take any key and IV. The singleton's default methods fix
 * both to the class constants, rethrow encryption failures unchecked and answer decryption
 * failures with the input. Each call builds a fresh Cipher through cipher(), so no cipher state is
 * shared.
 */
package com.mt.jxf.core.net.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口报文与本地存储的 AES/CBC/PKCS5Padding 加解密，密文为 Base64 文本
 **/
public class AESUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Both default strings are 16 ASCII characters, so their UTF-8 bytes give a 16-byte AES-128
     * key and the 16-byte IV that CBC requires.
     */
    private static final String DEFAULT_KEY = "YOUR_AES_KEY_16B";
    private static final String DEFAULT_IV = "0020060001000900";

    /**
     * Created eagerly; it holds no mutable state.
     */
    private static final AESUtil instance = new AESUtil();

    private AESUtil() {
    }

    public static AESUtil getInstance() {
        return instance;
    }

    public String encryptDefault(String data) {
        try {
            return encrypt(data, DEFAULT_KEY, DEFAULT_IV);
        } catch (Exception e) {
            // Rethrown unchecked so callers need no try block; the crypto error stays as the
            // cause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the input unchanged when it isn't cipher text of the default key.
     */
    public String decryptDefault(String data) {
        try {
            return decrypt(data, DEFAULT_KEY, DEFAULT_IV);
        } catch (Exception e) {
            return data;
        }
    }

    public static String encrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
        // NO_WRAP keeps the Base64 on a single line, fit for a form field or a stored value.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
        // DEFAULT decoding accepts wrapped and unwrapped Base64; input that is not cipher text of
        // this key fails here, in decoding or in padding.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A key of other than 16, 24 or 32 bytes, or an IV of other than 16 bytes, makes init
        // throw.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
