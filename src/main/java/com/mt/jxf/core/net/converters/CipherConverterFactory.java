/*
 * Plugs a Gson-based cipher layer into Retrofit. responseBodyConverter pairs a Gson TypeAdapter
 * for the declared return type with DecryptResponseBodyConverter. stringConverter hands parameter
 * values to EncryptRequestBodyConverter. The one Gson given at construction is shared by the
 * factory and every converter it builds, so its settings govern both directions. Instances are
 * made through create, or through createDefault, which uses a Gson with default settings.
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

/**
 * 加密请求参数、解密响应数据的 Converter 工厂
 */
public class CipherConverterFactory extends Converter.Factory {

    public final Gson gson;

    /**
     * Rejects a null Gson here, since both converter methods dereference it.
     */
    public CipherConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    public static CipherConverterFactory createDefault() {
        return create(new GsonBuilder().create());
    }

    public static CipherConverterFactory create(Gson gson) {
        return new CipherConverterFactory(gson);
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
        // The adapter is looked up when Retrofit asks for a converter, not once per response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new DecryptResponseBodyConverter<>(gson, adapter);
    }

    /**
     * 此方法将type转换为一个string类型的Converter，用于将请求参数对象转换为加密后的string
     *
     * @param type 需要转换成string的参数的类型
     * @param annotations 参数上可能包含的注解数组
     * @param retrofit 当前的Retrofit对象
     * @return 返回一个将指定类型转换为string类型的Converter
     */
    @Override
    public Converter<?, String> stringConverter(Type type,
                                                Annotation[] annotations,
                                                Retrofit retrofit) {
        // Returned for every type, whatever the annotations, so each value Retrofit converts to a
        // string through this factory is wrapped in a RequestInfo and encrypted.
        return new EncryptRequestBodyConverter<>(gson);
    }
}
