package com.norvonor.runtime.components.network.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Field

/**
 * Converters of the runtime's AES API: a `requestData` form field that is not already text is
 * wrapped with the request info and AES-encrypted; every answer is decrypted before Gson reads it.
 */
class QYAESConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> =
        QYDecryptAESResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    @Suppress("UNCHECKED_CAST")
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? {
        val isRequestData = annotations.any { it is Field && it.value == "requestData" }
        return if (isRequestData && type != String::class.java) {
            QYEncryptAESRequestBodyConverter<Any>(gson) as Converter<*, String>
        } else {
            null
        }
    }

    companion object {
        @JvmStatic
        fun create(gson: Gson): QYAESConverterFactory = QYAESConverterFactory(gson)
    }
}
