/*
 * Retrofit request converter. It wraps the call argument into a RequestInfo through
 * RequestBuilder, serializes that with Moshi, AES-encrypts the JSON and returns the ciphertext
 * string as the body value. The RequestInfo and the ciphertext are both logged. Any exception is
 * rethrown as an IOException that keeps the original cause.
 */
package com.welvarix.sport.sdk.core.network.convert.moshi

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.network.entities.request.RequestBuilder
import com.welvarix.sport.sdk.core.network.entities.request.RequestInfo
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.AndroidLogUtils
import com.welvarix.sport.sdk.core.network.utils.ext.removeSpacesAndNewlines
import com.squareup.moshi.Moshi
import java.io.IOException
import retrofit2.Converter
import timber.log.Timber

internal class EncryptAESMoshiRequestBodyConverter<T : Any>(val moshi: Moshi) :
    Converter<T, String> {

    private fun logInfo(message: String) {
        Timber.tag("===OKHTTP===").d(
            """
        🐛请求数据加密前🐛
        ${message.replace("null", "NULL")}
        
    """.trimIndent()
        )
    }

    @SuppressLint("LogNotTimber")
    @Throws(IOException::class)
    override fun convert(value: T): String? {
        try {
            // A Unit argument, meaning a call without a body, reaches RequestBuilder as null.
            val payload = if (value is Unit) null else value
            val requestInfoAdapter = moshi.adapter(RequestInfo::class.java)
            val requestInfo = RequestBuilder.generateRequestInfo(payload)
            val json: String = requestInfoAdapter.toJson(requestInfo)
            val encodeStr = AESUtil.getInstance().encrypt(json)
            logInfo(requestInfo?.toString() ?: "null")
            AndroidLogUtils.d(
                "===OKHTTP===", """
        🐛请求数据加密后🐛
        ${encodeStr!!.removeSpacesAndNewlines()}
        
    """.trimIndent()
            )
            return encodeStr
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException("Failed to convert request body", e)
        }
    }
}
