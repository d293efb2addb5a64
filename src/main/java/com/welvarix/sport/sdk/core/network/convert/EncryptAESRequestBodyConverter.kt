/*
 * Turns a request value into an encrypted string. RequestBuilder wraps the value into a request
 * object, Gson serialises it, and the plain JSON is logged. AESUtil then encrypts it, and the
 * cipher text is logged as well. The result is a String rather than a RequestBody.
 */
package com.welvarix.sport.sdk.core.network.convert

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.welvarix.sport.sdk.core.network.entities.request.RequestBuilder
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.AndroidLogUtils
import com.welvarix.sport.sdk.core.network.utils.ext.removeSpacesAndNewlines
import java.io.IOException
import retrofit2.Converter
import timber.log.Timber

/**
 * 请求数据默认Json序列化并加密的Converter
 */
internal class EncryptAESRequestBodyConverter<T> internal constructor(
    private val gson: Gson
) : Converter<T, String> {

    private fun aesDebugLog(rawData: String) {
        val parsedData = """
        🔥🔥🔥↓↓↓未加密参数 -->
        ${rawData.replace("null", "NULL")}
        
    """.trimIndent()
        Timber.Forest.tag("===OKHTTP===").d(parsedData)
    }

    @SuppressLint("LogNotTimber")
    override fun convert(value: T): String? {
        // Any exception, including a null from encrypt hitting !!, is printed and rethrown as an
        // IOException.
        return try {
            // Unit becomes null, so RequestBuilder gets no data instead of a Unit object.
            val data: Any? = if (value is Unit) null else value
            // 默认请求头工具生成body
            val requestInfo = RequestBuilder.generateRequestInfo(data)
            // 打印原生body
            val json = gson.toJson(requestInfo)
            aesDebugLog("$json")
            // 加密body
            val encrypt = AESUtil.getInstance().encrypt(json)!!
            // Spaces and newlines are stripped only for the log line; the returned encrypt value
            // is left as is.
            AndroidLogUtils.d("===OKHTTP===", """
        AES加密后:${encrypt.removeSpacesAndNewlines()}
        
    """.trimIndent())

            encrypt
        } catch (e: Exception) {
            e.printStackTrace()
            // The original exception is kept as the cause of the IOException.
            throw IOException("Failed to convert request body", e)
        }
    }
}
