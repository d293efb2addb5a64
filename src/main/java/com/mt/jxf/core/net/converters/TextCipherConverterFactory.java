/*
 * Retrofit converter factory for responses whose whole body is ciphertext. It resolves a Gson
 * TypeAdapter for the declared return type and wraps it in TextDecryptResponseBodyConverter. It
 * supplies no string or request converters, so parameters are left to the other registered
 * factories. Instances are made through create or createDefault, and the constructor rejects a
 * null Gson.
 */
package com.mt.jxf.core.net.converters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class TextCipherConverterFactory extends Converter.Factory {

    public final Gson gson;

    public TextCipherConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    public static TextCipherConverterFactory createDefault() {
        return create(new GsonBuilder().create());
    }

    public static TextCipherConverterFactory create(Gson gson) {
        return new TextCipherConverterFactory(gson);
    }

    /**
     * 此方法生成一个Converter，用于将响应体(ResponseBody)转换为我们期望的T类型数据
     *
     * @param type 返回值类型
     * @param annotations 返回值里面包含的注解
     * @param retrofit retrofit对象
     * @return 返回一个Converter对象
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Gson is used only here, to find the adapter; the converter keeps just the adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new TextDecryptResponseBodyConverter<>(adapter);
    }
}
