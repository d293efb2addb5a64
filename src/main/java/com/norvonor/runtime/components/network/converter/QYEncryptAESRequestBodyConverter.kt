/*
 * Turns a request object into an AES-encrypted JSON string for Retrofit. The value, or null for
 * Unit, is wrapped by QYRequestParamsBuilder.generateRequestInfo, serialized with Gson and then
 * encrypted. Both the request info before encryption and the ciphertext are logged.
 */
package com.norvonor.runtime.components.network.converter

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.AndroidLogUtils
import com.welvarix.sport.sdk.core.network.utils.ext.removeSpacesAndNewlines
import java.io.IOException
import retrofit2.Converter
import timber.log.Timber

class QYEncryptAESRequestBodyConverter<T : Any>(private val gson: Gson) :
    Converter<T, String?> {

    @SuppressLint("LogNotTimber")
    @Throws(IOException::class)
    override fun convert(value: T): String? {
        // Any failure is printed and rethrown as an IOException.
        try {
            // A Unit body is turned into null, so generateRequestInfo never receives the Unit
            // object.
            val raw = if (value is Unit) null else value

            val requestInfo = QYRequestParamsBuilder.generateRequestInfo(raw)

            val json = gson.toJson(requestInfo)

            val encryptedJson = AESUtil.getInstance().encrypt(json)
            // Log the request information before encryption
            logInfo(requestInfo?.let { info -> info.copy(token = info.token?.let { "***" }) }.toString())

            AndroidLogUtils.d(
                "===OKHTTP===", """
                🐛请求数据加密后🐛
                ${encryptedJson.removeSpacesAndNewlines()}
                
            """.trimIndent()
            )

            return encryptedJson
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException("Failed to convert request body", e)
        }
    }

    private fun logInfo(message: String) {
        val logMessage = """
        🐛请求数据加密前🐛
        ${message.replace("null", "NULL")}
        
    """.trimIndent()
        Timber.tag("===OKHTTP===").d(logMessage)
    }
}
