/*
 * Turns an envelope-style response into a typed object. The body is read as text and parsed into
 * Result. When its responseData is non-empty, that value is decrypted with AESUtil and the
 * plaintext becomes the JSON given to the target TypeAdapter. Otherwise the raw body itself is
 * parsed as the target type.
 */
package com.mt.jxf.core.net.converters;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.mt.jxf.core.net.utils.AESUtil;
import com.mt.jxf.utils.GLogger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class DecryptResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public DecryptResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // value.string() consumes the body, so it is read once and kept in this variable for every
        // later step.
        String responsePlainText = value.string();
        try {
            Result result = gson.fromJson(responsePlainText, Result.class);
            if (null != result) {
                String responseData = result.responseData;
                if (null != responseData && !responseData.isEmpty()) {
                    responsePlainText = AESUtil.getInstance().decryptDefault(result.responseData);
                    GLogger.json("ApiResponse", responsePlainText);
                    GLogger.d("ApiResponseNoJson", responsePlainText);
                } else {
                    GLogger.json("ApiResponse", responsePlainText);
                }
            } else {
                GLogger.json("ApiResponse", responsePlainText);
            }
        } catch (Exception e) {
            // A parse or decrypt failure is only logged; responsePlainText then still holds the
            // raw body, because the reassignment never completed, and that raw text is what gets
            // parsed below.
            GLogger.e("ApiResponse", "convert--->" + e);
        }
        //转换成json字符串为指定类型
        return typeAdapter.fromJson(responsePlainText);
    }

    @Keep
    public static final class Result {
        /**
         * Only this key is read from the envelope; Gson skips any other keys in the response.
         */
        public String responseData;

        private Result() {
        }
    }
}
