/*
 * Provides the OB converter pair, each using a Gson adapter for the exact declared type, so
 * generic types keep their element types.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** OB converters: JSON request bodies; answers whose `data` is Base64 text, decoded before Gson reads them. */
class Base64ConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * Returns a converter for every type, so Retrofit asks no later factory for response bodies.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> = DecryptBase64ResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    /**
     * Every request body type is claimed the same way.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> = EncryptBase64RequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    companion object {
        // Each call builds a new factory with a default Gson.
        @JvmStatic
        fun create(): Base64ConverterFactory = Base64ConverterFactory(Gson())
    }
}
