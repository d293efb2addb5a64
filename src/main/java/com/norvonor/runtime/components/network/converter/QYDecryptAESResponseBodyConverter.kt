/*
 * Turns a Retrofit response body into the caller's type, decrypting it first when needed. The
 * whole body is read as text and parsed by Gson into AppEncryptedResponse to find responseData.
 * That field is AES-decrypted when it is non-blank; otherwise the raw text is used as is. The
 * chosen text goes through the TypeAdapter, is logged as an AppHttpResult and is returned as T.
 */
package com.norvonor.runtime.components.network.converter

import com.google.errorprone.annotations.Keep
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import timber.log.Timber

class QYDecryptAESResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        // use closes the response body even when parsing or decryption throws.
        value.use {
            val body: String = value.string()
            //解析response 获取 responseData
            val response = gson.fromJson(body, AppEncryptedResponse::class.java)
            val responseData = response.responseData

            //解密，非加密接口返回body，加密接口返回解密数据
            var resultData = if (!responseData.isNullOrBlank()) {
                AESUtil.getInstance().decrypt(responseData)
            } else {
                body
            }

            // The adapter must produce an AppHttpResult, or this cast throws ClassCastException.
            val result = adapter.fromJson(resultData) as AppHttpResult<*>
            // Log decrypted response data (handles null)
            if (result.data == null) {
                log("""
                code=[${result.code}], message=[${result.message}]
                """.trimIndent())
            } else {
                log("""
                data=[${result.data}], message=[${result.message}]
                """.trimIndent())
            }

            return result as T

        }
    }

    private fun log(message: String) {
        // Every "null" substring becomes "NULL", so message=[null] is logged as message=[NULL].
        val logMessage = """
        🔥🔥🔥 响应数据AES解密 🔥🔥🔥
        ${message.replace("null", "NULL")}
        
    """.trimIndent()
        Timber.tag("===OKHTTP===").d(logMessage)
    }

    @Keep
    data class AppEncryptedResponse(
        val responseData: String?
    )
}
