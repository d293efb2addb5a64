/*
 * Retrofit response converter that reads the body once and first tries to read it as an envelope
 * whose responseData string holds AES-encrypted JSON. It then parses either the decrypted text or
 * the raw body with the given adapter. The result is treated as AppHttpResult, logged through
 * Timber, and returned cast to T.
 */
package com.welvarix.sport.sdk.core.network.convert.moshi

import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import timber.log.Timber

internal class DecryptAESMoshiResponseBodyConverter<T : Any?>(
    private val moshi: Moshi,
    private val adapter: JsonAdapter<T>
) : Converter<ResponseBody, T?> {

    /**
     * Shape of an encrypted body: a JSON object whose responseData field carries the ciphertext.
     */
    data class AppEncryptedResponse(val responseData: String)

    private fun aesDebugLog(message: String) {
        Timber.tag("===OKHTTP===").d(
            """
        🔥🔥🔥响应体AES解密 <--
        ${message.replace("null", "NULL")}
        
    """.trimIndent()
        )
    }


    @Throws(IOException::class)
    override fun convert(body: ResponseBody): T? {
        // use closes the body after reading, even when parsing or decryption throws.
        return body.use {
            val jsonString = body.string()

            // A body that does not match the envelope raises JsonDataException and is handled as
            // plain JSON. Other exceptions from this parse are not caught.
            val json = try {
                moshi.adapter(AppEncryptedResponse::class.java).fromJson(jsonString)
            } catch (e: JsonDataException) {
                null
            }
            // A null envelope or a missing responseData means the body is parsed as sent. If the
            // adapter does not produce an AppHttpResult, the cast throws ClassCastException.
            val appHttpResult: AppHttpResult<*> = if (json?.responseData == null) {
                adapter.fromJson(jsonString) as AppHttpResult<*>  //不加密
            } else {
                val decrypt = AESUtil.getInstance().decrypt(json.responseData)
                adapter.fromJson(decrypt) as AppHttpResult<*>   //加密
            }

            if (appHttpResult.data == null) {
                aesDebugLog("code=[${appHttpResult.code}], message=[${appHttpResult.message}]")
            } else {
                aesDebugLog("data=[${appHttpResult.data}], message=[${appHttpResult.message}]")
            }
            appHttpResult as T?
        }
    }

}
