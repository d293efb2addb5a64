/*
 * Converter that parses JSON into the requested class with a Moshi instance that includes
 * KotlinJsonAdapterFactory, reading either an OkHttp response body or a plain string.
 */
package com.calnevex.compose.base.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import okhttp3.ResponseBody

class MoshiConverter : CoroutineHttp.Converter {
    companion object {
        fun create(): MoshiConverter = MoshiConverter()
    }

    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()


    override fun <T> convert(responseBody: ResponseBody, type: Class<T>): T {
        val jsonAdapter = moshi.adapter(type)
        // use closes the body after reading, even when parsing throws; JSON that parses to null
        // becomes an IOException instead of a null result.
        responseBody.use { body ->
            return jsonAdapter.fromJson(body.string())
                ?: throw IOException("Failed to parse JSON to $type. The result is null.")
        }
    }

    override fun <T> parseJson(json: String, classOfT: Class<T>): T {
        val jsonAdapter = moshi.adapter(classOfT)
        return jsonAdapter.fromJson(json)
            ?: throw IOException("Failed to parse JSON to $classOfT. The result is null.")
    }
}
