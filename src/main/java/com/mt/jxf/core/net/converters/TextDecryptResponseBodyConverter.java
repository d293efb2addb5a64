/*
 * Decrypts a response whose entire body is ciphertext, with no envelope, using AESUtil, then
 * parses the plaintext with the given TypeAdapter.
 */
package com.mt.jxf.core.net.converters;

import com.google.gson.TypeAdapter;
import com.mt.jxf.core.net.utils.AESUtil;
import com.mt.jxf.utils.GLogger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class TextDecryptResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final TypeAdapter<T> typeAdapter;
    private final static String TAG = "TextDecryptResponseBodyConverter";

    public TextDecryptResponseBodyConverter(TypeAdapter<T> typeAdapter) {
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String responsePlainText = value.string();
        try {
            // The raw body is logged first, so the received text shows up even if decryption then
            // fails.
            GLogger.d(TAG, responsePlainText);
            responsePlainText = AESUtil.getInstance().decryptDefault(responsePlainText);
            GLogger.json(TAG, responsePlainText);
            GLogger.d(TAG, responsePlainText);
        } catch (Exception e) {
            // Failures are only logged; the undecrypted text then goes to the adapter, which may
            // throw its own parse error.
            GLogger.e("ApiResponse", "convert--->" + e);
        }
        //转换成json字符串为指定类型
        return typeAdapter.fromJson(responsePlainText);
    }
}
