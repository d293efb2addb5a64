/*
 * Turns an OB-style response into T. The body is read once and parsed into an OBHttpResultShell.
 * Only when code is "0000000" and data is a JSON string is that string Base64-decoded through
 * AESUtil. A new JSON object is then built with code, the decoded data or null, msg (the message
 * with the code in brackets) and ts, and the adapter parses that object, so T must match this
 * shape. logWarn records either the decoded text or a note on why data was absent.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResultShell
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.utils.LoggerUtil
import okhttp3.ResponseBody
import retrofit2.Converter
import timber.log.Timber

/**
 * 响应数据解密Base64用的Converter
 */
internal class DecryptBase64ResponseBodyConverter<T> internal constructor(
    val gson: Gson, private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    override fun convert(body: ResponseBody): T {
        // 1. 读取原始响应体字符串，并确保流被关闭
        val responseBodyString = body.use { it.string() }

        // 2. 解析原始外壳，获取加密数据
        val shell: OBHttpResultShell
        // A shell that fails to parse is rethrown with the raw JSON attached, and the parse error
        // is kept as the cause.
        try {
            shell = gson.fromJson(responseBodyString, OBHttpResultShell::class.java)
        } catch (e: Exception) {
            // 如果连外壳都解析不了，抛出包含原始JSON的异常
            throw RuntimeException("Failed to parse the response shell. Original JSON: $responseBodyString", e)
        }

        // 3. 检查成功码并处理数据
        val decryptedData: String? = if ("0000000" == shell.code) {
            // 提取 data 子节点并尝试获取其 String 值
            val dataElement: JsonElement? = shell.data
            // 确保 dataElement 是一个 JSON 基本类型，并且值是字符串
            val encryptedBase64 = if (dataElement?.isJsonPrimitive == true && dataElement.asJsonPrimitive.isString) {
                dataElement.asString // 获取实际的 Base64 字符串
            } else {
                // Objects, arrays, numbers and JSON null all count as having no encrypted data.
                null
            }

            encryptedBase64?.let {
                // 4. 解密 Base64 数据
                AESUtil.base64DecodeForOB(it)
            }
        } else {
            // 业务错误码，或data字段不是字符串则 decryptedData 保持 null
            null
        }

        // 5. 构造“最终ApiResponse”的JSON字符串
        // 如果解密成功，使用解密后的字符串；否则，data字段应该是 null
        val finalDataJsonString = when {
            // decryptedData is inserted into the JSON unquoted, so it must itself be valid JSON.
            // Missing or empty text becomes the literal null, since an empty value would not
            // parse.
            decryptedData.isNullOrEmpty() -> "null"
            // 如果解密后是 "{}"，直接用 "null" 代替，确保最终结果是null
            decryptedData.trim() == "{}" -> "null"
            else -> decryptedData
        }

        // 日志断点
        if (decryptedData.isNullOrEmpty()) {
            // Names the shape data actually had; for example, a business error whose data is an
            // object logs "Data was {}".
            val msg = "code:${shell.code}, message: ${shell.message}. (Data was ${
                when {
                    shell.data == null || shell.data.isJsonNull -> "null"
                    shell.data.isJsonObject -> "{}"
                    shell.data.isJsonArray -> "[]"
                    else -> "an unexpected format"
                }
            }, not a valid encrypted string)"
            logWarn(msg)
        } else {
            logWarn(decryptedData)
        }

        // msg goes through gson.toJson so quotes in the message are escaped, while code is quoted
        // by hand and ts is inserted raw. For example, message "ok" with code "0000000" gives msg
        // "ok[0000000]". The !! on the return throws if the adapter yields null.
        val finalApiResponseJson = """
            {
                "code": "${shell.code}",
                "data": $finalDataJsonString,
                "msg": ${gson.toJson("${shell.message}[${shell.code}]")},
                "ts": ${shell.ts}
            }
        """.trimIndent()

        // 7. 将这个最终的JSON字符串作为数据源交给 Retrofit 的 adapter 解析
        return adapter.fromJson(finalApiResponseJson)!!
    }


    private fun logWarn(parsedData: String) {
        val logData = parsedData.replace("null", "NULL")

        val info = """
    🔥🔥🔥 ↑三方数据解密↑ 🔥🔥🔥
    ${LoggerUtil.formatJson(logData)}
        
    """.trimIndent()

        // Lines are newlines plus one, and over 20 lines only the count is logged.
        var lines = 0
        for (i in info.indices) {
            if (info[i] == '\n') {
                lines += 1
            }
        }
        // 行数 = 换行符数 + 1
        lines += 1

        if (lines <= 20) {
            Timber.tag("===WARN===").w(info)
        } else {
            Timber.tag("===WARN===")
                .w("🔥🔥🔥 三方数据解密 🔥🔥🔥 (内容过长，已省略，共${lines}行)[详细数据断点: com.welvarix.sport.sdk.core.network.convert 包下查看]")
        }
    }


}
