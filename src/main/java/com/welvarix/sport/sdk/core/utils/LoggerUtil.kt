/*
 * Formats OkHttp request and response logs for Timber under one tag, pretty-printing JSON bodies
 * and indenting other text by four spaces. Both log methods pass bodies through size checks:
 * bodies over 1 MB become a notice, JSON over 512 KB is not parsed, and pretty output over 512 KB
 * is cut to 30 lines. Only the response log also replaces a body of more than 30 lines with a
 * summary of its line count and size. Sizes are character counts, shown through formatSize.
 */
package com.welvarix.sport.sdk.core.utils

import android.annotation.SuppressLint
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.welvarix.sport.sdk.core.App
import okhttp3.MediaType
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import java.io.StringReader

object LoggerUtil : HttpLoggingInterceptor.Logger {
    /**
     * Receives each line from HttpLoggingInterceptor and writes it unchanged at info level.
     */
    override fun log(message: String) {
        Timber.tag("===OKHTTP===").i(message)
    }
    /** 大文本格式化的最大行数 */
    private const val MAX_DISPLAY_LINES = 30
    /** 大文本格式化的最大字符数 (512KB) */
    private const val MAX_FORMAT_SIZE = 512 * 1024
    /** 最大显示的内容大小 (1MB) */
    private const val MAX_BODY_SIZE = 1024 * 1024
    /**
     * Carries the formatted body, its newline-based line count and the raw body length, so the
     * caller can choose between showing the content and showing a summary.
     */
    data class BodyInfo(
        val formattedContent: String,
        val lineCount: Int,
        val originalSize: Int
    )
    /**
     * 格式化JSON字符串
     */
    fun formatJson(json: String): String = formatJsonSafe(json)
    fun okhttpStartLog(
        url: String,
        headers: String,
        body: String?,
        contentType: MediaType?
    ) {
        // 格式化请求内容（安全处理大内容）
        val formattedBody = if (body != null) {
            formatBodySafe(body, contentType)
        } else {
            "No Body"
        }
        val logContent = """
            |🌐 🌐 🌐 OkHttp Request 🌐 🌐 🌐
            |-----------------------------------------
            |---> URL: $url
            |--> Headers: 
            |${indentStringSafe(headers)}
            |--> Body: 
            |${formattedBody}
            |-----------------------------------------
        """.trimMargin()
        Timber.tag("===OKHTTP===").i(logContent)
    }
    fun okhttpEndLog(
        statusCode: Int,
        headers: String,
        body: String?,
        contentType: MediaType?,
        url: String
    ) {
        // 格式化响应头
        val formattedHeaders = indentStringSafe(headers)
        // 处理响应体（使用安全的格式化）
        val bodyInfo = if (body != null) {
            getBodyInfo(body, contentType)
        } else {
            BodyInfo("No Body", 0, 0)
        }
        // A body of 30 or fewer lines is shown in full. For example, a 40-line JSON response of
        // 2,000 characters is logged as a summary that reports 40 lines and 1KB.
        val responseBodyText = if (bodyInfo.lineCount <= MAX_DISPLAY_LINES) {
            bodyInfo.formattedContent
        } else {
            "----- 内容过长，已省略，共${bodyInfo.lineCount}行，大小${formatSize(bodyInfo.originalSize)} -----"
        }
        val logContent = """
            |✅ ✅ ✅ OkHttp Response ✅ ✅ ✅
            |-----------------------------------------
            |<-- URL: $url
            |<-- Status Code: $statusCode
            |<-- Headers: 
            |${formattedHeaders}
            |<-- Body: 
            |${responseBodyText}
            |-----------------------------------------
        """.trimMargin()
        Timber.tag("===OKHTTP===").i(logContent)
    }
    /**
     * 安全地获取响应体信息
     */
    private fun getBodyInfo(body: String, contentType: MediaType?): BodyInfo {
        val originalSize = body.length
        // 如果内容过大，直接返回省略信息
        if (originalSize > MAX_BODY_SIZE) {
            // Lines are counted on the raw text, so the summary can report them without formatting
            // the body.
            val lineCount = body.count { it == '\n' } + 1
            return BodyInfo(
                formattedContent = "----- 内容过大(${formatSize(originalSize)})，已省略，避免OOM -----",
                lineCount = lineCount,
                originalSize = originalSize
            )
        }
        val formattedContent = formatBodySafe(body, contentType)
        val lineCount = formattedContent.count { it == '\n' } + 1
        return BodyInfo(formattedContent, lineCount, originalSize)
    }
    /**
     * 安全地格式化响应/请求体
     */
    private fun formatBodySafe(body: String, contentType: MediaType?): String {
        if (body.length > MAX_BODY_SIZE) {
            return "----- 内容过大(${formatSize(body.length)})，已省略，避免OOM -----"
        }
        // JSON formatting applies only when the content subtype contains json, in any letter case;
        // a null content type falls through to plain indentation.
        return if (contentType?.subtype?.contains("json", ignoreCase = true) == true) {
            formatJsonSafe(body)
        } else {
            indentStringSafe(body)
        }
    }
    /**
     * 安全地格式化JSON字符串
     */
    private fun formatJsonSafe(json: String): String {
        // 如果JSON过大，直接返回简化信息
        if (json.length > MAX_FORMAT_SIZE) {
            val lineCount = json.count { it == '\n' } + 1
            return "----- JSON过大(${formatSize(json.length)})，共${lineCount}行，已省略格式化，避免OOM -----"
        }
        return try {
            // 使用 JsonReader 宽松模式
            val reader = JsonReader(StringReader(json))
            reader.isLenient = true  // 开启宽松模式
            // Lenient reading accepts loose JSON such as unquoted names. A parse failure goes to
            // the Exception branch, which logs the error and returns the raw text indented.
            val jsonElement = JsonParser.parseReader(reader)
            // 使用全局的PrettyPrintingGson
            val formatted = App.get().prettyPrintingGson.toJson(jsonElement)
            // 格式化后检查大小
            if (formatted.length > MAX_FORMAT_SIZE) {
                val lines = formatted.lines()
                if (lines.size > MAX_DISPLAY_LINES) {
                    // Keeps the first 30 lines, each indented, then adds a note with the number of
                    // lines left out.
                    lines.take(MAX_DISPLAY_LINES).joinToString("\n") { "    $it" } +
                            "\n    ... (还有${lines.size - MAX_DISPLAY_LINES}行已省略)"
                } else {
                    indentStringSafe(formatted)
                }
            } else {
                indentStringSafe(formatted)
            }
        } catch (e: OutOfMemoryError) {
            Timber.tag("===OKHTTP===").e(e, "JSON 格式化时内存不足")
            "----- JSON格式化失败：内存不足(${formatSize(json.length)}) -----"
        } catch (e: Exception) {
            Timber.tag("===OKHTTP===").e(e, "JSON 格式化失败")
            indentStringSafe(json)
        }

    }
    /**
     * 安全地缩进字符串（限制内容量）
     */
    private fun indentStringSafe(text: String): String {
        // Empty text is returned as is; otherwise lines() would give one empty line and the result
        // would be a lone four-space indent.
        if (text.isEmpty()) return text
        // 如果文本超过限制，只处理前一部分
        if (text.length > MAX_FORMAT_SIZE) {
            val lines = text.lines()
            // Text over 512 KB keeps at most 100 lines plus a note. Because the note is added
            // before joining, it gets the same four-space indent.
            val maxLines = if (lines.size > 100) lines.take(100) + "    ... (还有${lines.size - 100}行已省略)" else lines
            return maxLines.joinToString("\n") { "    $it" }
        }
        return text.lines().joinToString("\n") { "    $it" }
    }
    /**
     * 格式化文件大小显示
     */
    @SuppressLint("DefaultLocale")
    private fun formatSize(bytes: Int): String {
        // Uses 1024-based units with integer division below 1 MB, so 1536 becomes 1KB and 1572864
        // becomes 1.50MB.
        return when {
            bytes < 1024 -> "${bytes}B"
            bytes < 1024 * 1024 -> "${bytes / 1024}KB"
            else -> "%.2fMB".format(bytes / (1024.0 * 1024.0))
        }
    }
}
