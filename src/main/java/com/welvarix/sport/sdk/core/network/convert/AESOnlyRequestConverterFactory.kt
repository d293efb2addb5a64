/*
 * Builds converters for endpoints that encrypt only the requestData form field, each factory using
 * its own new Gson.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Like [AESConverterFactory] for requests (the `requestData` field is encrypted), while answers
 * are plain JSON read by Gson.
 */
class AESOnlyRequestConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * Returns a converter for every type, so Retrofit asks no later factory for response bodies.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> = GsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    /**
     * Non-null only for a requestData field that is not a String; any other value falls to later
     * factories or Retrofit's toString.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? = AESConverterFactory.requestDataConverter(type, annotations, gson)

    companion object {
        @JvmStatic
        fun create(): AESOnlyRequestConverterFactory = AESOnlyRequestConverterFactory(Gson())
    }
}
