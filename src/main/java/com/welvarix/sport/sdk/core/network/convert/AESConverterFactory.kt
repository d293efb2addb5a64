package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Field

/**
 * App-server converters: the form field `requestData` of an object (or Unit) is wrapped with the
 * request info and AES-encrypted; every answer is an AES envelope decrypted before Gson reads it.
 * A `requestData` given as a String is already encrypted and goes out as it is.
 */
class AESConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> =
        DecryptAESResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? = requestDataConverter(type, annotations, gson)

    companion object {
        @JvmStatic
        fun create(gson: Gson): AESConverterFactory = AESConverterFactory(gson)

        /** The encrypting converter for a `requestData` form field that isn't already text. */
        internal fun requestDataConverter(type: Type, annotations: Array<out Annotation>, gson: Gson): Converter<*, String>? {
            val isRequestData = annotations.any { it is Field && it.value == "requestData" }
            return if (isRequestData && type != String::class.java) EncryptAESRequestBodyConverter<Any?>(gson) else null
        }
    }
}
