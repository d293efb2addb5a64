/*
 * Parses a response body straight from its character stream with the TypeAdapter and requires that
 * nothing follows the parsed value. It then logs the result's toString, formatted by
 * LoggerUtil.formatJson, as a warning, or only a line count when the text runs over 20 lines.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.welvarix.sport.sdk.core.utils.LoggerUtil
import okhttp3.ResponseBody
import retrofit2.Converter
import timber.log.Timber
import java.io.IOException

internal class GsonResponseBodyConverter<T> internal constructor(
    val gson: Gson, private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(body: ResponseBody): T {
        body.use {
            val jsonReader = gson.newJsonReader(it.charStream())
            val result = adapter.read(jsonReader)
            // Trailing content after the first JSON value, for example "{}{}", fails the call
            // instead of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            // 打印文本数据
            logWarn("$result")
            return result
        }
    }

    private fun logWarn(parsedData: String) {
        val logData = parsedData.replace("null", "NULL")


        val info = """
    🔥🔥🔥 ↑三方数据解密↑ 🔥🔥🔥
    ${LoggerUtil.formatJson(logData)}
                    
    """.trimIndent()

        var lines = 0
        for (i in info.indices) {
            if (info[i] == '\n') {
                lines += 1
            }
        }
        // Lines are newlines plus one; over 20, only the count is logged.
        lines += 1

        if (lines <= 20) {
            Timber.tag("===WARN===").w(info)
        } else {
            Timber.tag("===WARN===").w("🔥🔥🔥 三方数据解密 🔥🔥🔥 (内容过长，已省略，共${lines}行)")
        }
    }
}
