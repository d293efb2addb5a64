/*
 * Turns a response body into T. The body is read once as a string and probed for an encrypted
 * responseData field. When that field has text, AESUtil decrypts it; otherwise the raw string is
 * used unchanged. The adapter then parses the resulting JSON. The result is cast to AppHttpResult
 * so its code, message or data can be logged, which means T has to be an AppHttpResult type here.
 * aesDebugLog writes the text as a warning only when it fits in 20 lines.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import okhttp3.ResponseBody
import retrofit2.Converter
import timber.log.Timber
import java.io.IOException

internal class DecryptAESResponseBodyConverter<T> internal constructor(
    private val gson: Gson, private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(body: ResponseBody): T {
        // use closes the body on return and on any exception, after string() has read it in full.
        body.use {
            // 将ResponseBody的内容转换为字符串
            val responseBodyString = it.string()

            // 1. 解析支持加密数据形态的响应对象
            val savetimpPermission = gson.fromJson(
                responseBodyString, AppEncryptedResponse::class.java
            )

            // 2. 根据是否包含 responseData 字段
            //    决定返回是解密后的数据 还是 直接返回原始响应内容
            val dataJson = if (!savetimpPermission.responseData.isNullOrBlank()) {
                // 解密后的数据
                AESUtil.getInstance().decrypt(savetimpPermission.responseData)
            } else {
                // 直接用原始响应内容
                responseBodyString
            }

            // 3. 解析实际数据
            val result = adapter.fromJson(dataJson)

            // 打印网络请求数据
            val appHttpResult = result as AppHttpResult<*>
            // With no data, the code is logged next to the message instead.
            if (appHttpResult.data == null) {
                aesDebugLog("code=[${appHttpResult.code}], message=[${appHttpResult.message}]")
            } else {
                aesDebugLog("data=[${appHttpResult.data}], message=[${appHttpResult.message}]")
            }

            return result
        }
    }

    /**
     * 支持两种结构：
     * 1) 加密结构：包含 responseData 字段
     * 2) 普通结构：不包含 responseData 字段
     */
    data class AppEncryptedResponse(
        val responseData: String?
    )


    // 打印解密后的响应体，超过20行时只打印行数提示
    private fun aesDebugLog(sourceData: String) {
        val parsedData = """
        🔥🔥🔥响应体AES解密 <--
        ${sourceData.replace("null", "NULL")}
        
    """.trimIndent()

        /**
         * Lines are counted as newlines plus one; for example, text with 3 newlines counts as 4
         * lines and is logged in full.
         */
        var lines = 0
        for (i in parsedData.indices) {
            if (parsedData[i] == '\n') {
                lines += 1
            }
        }
        // 行数 = 换行符数 + 1
        lines += 1
        /**
         * Past 20 lines, only the line count is logged; for example, 25 lines prints 共25行.
         */
        if (lines <= 20) {
            Timber.Forest.tag("===WARN===").w(parsedData)
        } else {
            Timber.Forest.tag("===WARN===")
                .w("🔥🔥🔥 三方数据解密 🔥🔥🔥 (内容过长，已省略，共${lines}行)[详细数据断点: com.welvarix.sport.sdk.core.network.convert 包下查看]")
        }
    }
}
