/*
 * Mutable description of one HTTP request: a url template plus header, path, query, form-parameter
 * and file maps, filled through chainable setters that return the same instance. getUrl builds the
 * final url from the template and the path and query maps, and toMultipartBody turns params and
 * files into a multipart form body whose file parts get a media type guessed from the file name.
 */
package com.calnevex.compose.base.network

import android.text.TextUtils
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLEncoder
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

open class HttpRequest @JvmOverloads constructor(
    private var url: String = "",
    val header: MutableMap<String, String> = HashMap(),
    val path: MutableMap<String, String> = HashMap(),
    val query: MutableMap<String, String> = HashMap(),
    val params: MutableMap<String, String> = HashMap(),
    val files: MutableMap<String, File> = HashMap(),
) {
    /**
     * Set to the current time in milliseconds when the request object is created, unless replaced
     * through setTimestamp.
     */
    private var timestamp: Long = System.currentTimeMillis()

    fun getTimestamp() = timestamp

    fun setUrl(url: String): HttpRequest {
        this.url = url
        return this
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun addParam(key: String, value: String): HttpRequest {
        params[key] = value
        return this
    }

    fun addParams(from: Map<String, String>): HttpRequest {
        params.putAll(from)
        return this
    }

    fun addHeader(key: String, value: String): HttpRequest {
        header[key] = value
        return this
    }

    fun addHeaders(from: Map<String, String>): HttpRequest {
        header.putAll(from)
        return this
    }

    fun addFile(key: String, file: File): HttpRequest {
        files[key] = file
        return this
    }

    fun addFiles(from: Map<String, File>): HttpRequest {
        files.putAll(from)
        return this
    }

    /**
     * Empty values are dropped here, while addPathParams copies its map unfiltered; addQueryParam
     * and addQueryParams differ the same way.
     */
    fun addPathParam(key: String, value: String): HttpRequest {
        if (!TextUtils.isEmpty(value)) {
            path[key] = value
        }
        return this
    }

    fun addPathParams(from: Map<String, String>): HttpRequest {
        path.putAll(from)
        return this
    }

    fun addQueryParam(key: String, value: String): HttpRequest {
        if (!TextUtils.isEmpty(value)) {
            query[key] = value
        }
        return this
    }

    fun addQueryParams(from: Map<String, String>): HttpRequest {
        query.putAll(from)
        return this
    }

    /**
     * Replaces `{name}` placeholders in the url with the path values and appends the query parameters.
     */
    fun getUrl(baseUrl: String? = null): String {
        // Placeholder names must start with a letter followed by letters, digits, underscores or
        // hyphens; a placeholder with no entry in path stays in the url as written.
        val matcher = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}").matcher(url)
        val pattern = LinkedHashSet<String>()
        while (matcher.find()) {
            val name = matcher.group(1)
            if (name != null) {
                pattern.add(name)
            }
        }
        for (key in pattern) {
            if (path.containsKey(key)) {
                // The substituted text is stored back into url, so later calls start from the
                // replaced url; the LinkedHashSet only skips repeated names, since replace already
                // changes every occurrence.
                url = url.replace("{${key}}", path[key].toString())
            }
        }
        val builder = StringBuilder(url)
        if (!query.isNullOrEmpty()) {
            val fullUrl = StringBuilder()
            if (baseUrl != null) fullUrl.append(baseUrl)
            fullUrl.append(url)
            // baseUrl only decides whether a question mark is already present and is not part of
            // the returned string. Example: url users/{id}, path id=7, query q="a b" gives
            // users/7?q=a+b; url list?x=1 with query k=v gives list?x=1&k=v.
            if (!fullUrl.contains("?")) {
                builder.append("?")
            }
            if (!builder.endsWith("?")) {
                builder.append("&")
            }
            for ((k, v) in query) {
                builder.append(k).append("=").append(URLEncoder.encode(v, "UTF-8")).append("&")
            }
            // Drops the trailing ampersand left by the last pair; keys are appended as they are,
            // values URL-encoded.
            builder.setLength(builder.length - 1)
        }
        return builder.toString()
    }


    fun toMultipartBody(): MultipartBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM).apply {
            for ((key, value) in params) {
                addFormDataPart(key, value)
            }
            for ((key, value) in files) {
                val absolutePath = value.absolutePath
                val lastIndex = absolutePath.lastIndexOf("/")
                // Text after the last slash becomes the part's file name; a path ending in a slash
                // gives an empty name and that file is skipped.
                val filename = absolutePath.substring(lastIndex + 1)
                if (filename.isNotEmpty()) {
                    addFormDataPart(
                        key, filename, value.asRequestBody(guessMediaType(filename))
                    )
                }
            }
        }.build()

    private fun guessMediaType(path: String): MediaType {
        val fileNameMap = URLConnection.getFileNameMap()
        var contentType = "application/octet-stream"
        try {
            // The name is URL-encoded before lookup, so spaces become plus signs; a blank lookup
            // result or an encoding error leaves application/octet-stream.
            val contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"))
            if (!contentTypeFor.isNullOrBlank()) {
                contentType = contentTypeFor
            }
        } catch (e: UnsupportedEncodingException) {
            SentryLogcatAdapter.e(javaClass.name, e.message.toString())
        }
        return contentType.toMediaType()
    }
}
