/*
 * Routes WebView GET requests over http or https through IPv4 addresses from the pdns DNSResolver,
 * unless DohBypassRegistry lists the request's host. shouldInterceptRequest checks the bypass
 * first, then calls recursiveRequest, which connects to the IP with the original Host header and
 * follows each redirect by a new lookup and recursion. The returned connection's Content-Type is
 * split into MIME type and charset for the WebResourceResponse. When no address resolves, a
 * redirect carries cookie headers, the MIME type is missing or an error occurs, the superclass
 * handles the request so the WebView loads it itself. SSL errors are only logged before the
 * default handling.
 */
package com.live.shuoqiudi.http

import android.annotation.SuppressLint
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.pdns.DNSResolver
import com.live.shuoqiudi.utils.Logger
import com.renvovan.rainbowchat.network.http.TlsSniSocketFactory
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.nio.charset.Charset
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

/**
 * 使用系统 WebView 时启用的 DoH 拦截客户端。
 */
open class DohWebViewClient : WebViewClient() {
    private val tag = DohWebViewClient::class.java.simpleName

    /**
     * Any header name containing "Cookie", in any case, matches; null or empty maps give false.
     */
    private fun hasCookieHeader(headers: Map<String, String>?): Boolean {
        if (headers.isNullOrEmpty()) return false
        return headers.entries.any { it.key.contains("Cookie", ignoreCase = true) }
    }

    /**
     * Reads only the field after the first semicolon: "text/html; charset=utf-8" gives "utf-8", a
     * header without "=" there gives null.
     */
    private fun extractCharset(contentType: String?): String? {
        contentType ?: return null
        val parts = contentType.split(";")
        if (parts.size <= 1) return null
        val field = parts[1]
        return if (field.contains("=")) {
            field.substringAfter("=").trim()
        }else {
            null
        }
    }

    /**
     * The text before the first semicolon, not trimmed; an empty header yields "", later treated
     * as missing.
     */
    private fun extractMimeType(contentType: String?): String? {
        return contentType?.split(";")?.getOrNull(0)
    }

    /**
     * Prefix test: "audio/mpeg" or "image/png" match, and such types skip the default charset.
     */
    private fun String.isMediaMimeType(): Boolean {
        return startsWith("image") || startsWith("audio") || startsWith("video")
    }

    /**
     * Any 3xx code, 304 included, is treated as a redirect.
     */
    private fun isRedirectCode(code: Int): Boolean {
        return code in 300..399
    }

    private fun recursiveRequest(
        path: String,
        headers: Map<String, String>?,
        reffer: String?,
        followUps: Int = 0
    ): URLConnection? {
        // All exceptions end in a logged null, which makes the caller fall back to super.
        return try {
            val resolver = DNSResolver.getInstance()
            val url = URL(path)
            val connection = url.openConnection() as HttpURLConnection
            // The cache is asked first; a fresh lookup runs only on a null or empty cache result,
            // and a null from both means no request.
            val ip = resolver.getIpv4ByHostFromCache(url.host, true)
            val dst = ip?.firstOrNull() ?: resolver.getIPV4ByHost(url.host)

            if (dst != null) {
                Logger.logVerbose(
                    tag,
                    "get IP: $dst for host: ${url.host} from pdns resolver success!"
                )

                val newPath = path.replaceFirst(url.host.toRegex(), dst)
                val dstConnection = URL(newPath).openConnection() as HttpURLConnection

                headers?.forEach { (key, value) ->
                    dstConnection.setRequestProperty(key, value)
                }
                // Applied after the copied headers so it overrides any Host among them.
                dstConnection.setRequestProperty("Host", url.host)
                dstConnection.connectTimeout = 30000
                dstConnection.readTimeout = 30000
                // Automatic redirects are off so every hop is resolved through DNSResolver;
                // connect and read each wait up to 30 seconds.
                dstConnection.instanceFollowRedirects = false

                if (dstConnection is HttpsURLConnection) {
                    dstConnection.sslSocketFactory = TlsSniSocketFactory(dstConnection)
                    // 以原始 Host 头（而非 IP）校验证书主机名
                    dstConnection.hostnameVerifier = HostnameVerifier { _, session ->
                        val hostVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                        // Verification uses the Host property, so the certificate must match the
                        // site's name rather than the IP in the URL; the URL host is the fallback.
                        hostVerifier.verify(
                            dstConnection.getRequestProperty("Host") ?: dstConnection.url.host,
                            session
                        )
                    }
                }

                // Sending the request happens here, so connection failures throw IOException at
                // this call.
                val code = dstConnection.responseCode
                if (isRedirectCode(code)) {
                    // Cookie-bearing requests are not redirected here; null hands the whole chain
                    // to the WebView.
                    if (headers != null && hasCookieHeader(headers)) {
                        dstConnection.disconnect()
                        return null
                    }
                    val loc =
                        dstConnection.getHeaderField("Location") ?: dstConnection.getHeaderField("location")

                    // Up to 20 hops, as HttpURLConnection follows them; then the WebView loads it.
                    if (loc != null && followUps < 20) {
                        val target = if (!loc.startsWith("http://") && !loc.startsWith("https://")) {
                            URL(url, loc).toString()
                        }else {
                            loc
                        }
                        Logger.logDebug(tag, "code:$code; location:$target; path=$path")
                        // Each hop's connection is closed before recursing; with followUps
                        // starting at 0, a 21st redirect response ends in null.
                        dstConnection.disconnect()
                        return recursiveRequest(target, headers, path, followUps + 1)
                    }
                    // Also reached for a redirect without Location.
                    dstConnection.disconnect()
                    null
                }else {
                    Logger.logDebug(tag, "redirect finish")
                    // The final connection stays open so the caller can read status, headers and
                    // body.
                    dstConnection
                }
            }else {
                null
            }
        }catch (e: MalformedURLException) {
            Logger.logError(tag, "recursiveRequest MalformedURLException path=$path msg=${e.message}")
            null
        }catch (e: IOException) {
            Logger.logError(tag, "recursiveRequest IOException path=$path msg=${e.message} type=${e.javaClass.name}")
            null
        }catch (e: Exception) {
            Logger.logError(tag, "recursiveRequest ${e.javaClass.simpleName} path=$path msg=${e.message}")
            null
        }
    }

    /** 判断请求的 host 是否已登记为不走 DoH。 */
    open fun shouldBypassDoh(request: WebResourceRequest): Boolean {
        // Matching ignores case because isBypassed lowercases the host; subclasses may override
        // with other rules.
        return DohBypassRegistry.isBypassed(request.url.host)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // A URL that fails to parse only loses the host in the log; the default WebViewClient
        // handling then cancels the load.
        val host = runCatching { Uri.parse(error.url).host }.getOrNull()
        Logger.logError(tag, "ssl error host=$host primaryError=${error.primaryError}")
        super.onReceivedSslError(view, handler, error)
    }

    @SuppressLint("NewApi")
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val scheme = request.url.scheme?.trim()?.toString() ?: ""
        val method = request.method
        val requestHeaders = request.requestHeaders
        val path = request.url.toString()
        Logger.logDebug(tag, "url: $path")
        // The bypass runs before the scheme and method test, so a listed host is never fetched
        // here whatever the method.
        if (shouldBypassDoh(request)) {
            Logger.logVerbose(tag, "bypass DoH: $path")
            return super.shouldInterceptRequest(view, request)
        }
        if ((scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)) && method.equals("GET", ignoreCase = true)) {
            try {
                val connection = recursiveRequest(path, requestHeaders, null)
                if (connection == null) {
                    Logger.logDebug(tag, "connection null")
                    return super.shouldInterceptRequest(view, request)
                }

                val contentTypeHeader = connection.contentType
                val mime = extractMimeType(contentTypeHeader)
                val encoding = extractCharset(contentTypeHeader)
                // The cast holds because recursiveRequest only returns HttpURLConnection objects.
                val httpConnection = connection as HttpURLConnection
                val responseCode = httpConnection.responseCode
                // setStatusCodeAndReasonPhrase rejects an empty phrase, so blank or null becomes
                // "Unknown".
                val responseMessage = httpConnection.responseMessage?.takeIf { it.isNotBlank() } ?: "Unknown"
                val headerKeys = httpConnection.headerFields.keys

                Logger.logDebug(tag, "code: $responseCode")
                Logger.logDebug(tag, "mime: $mime; charset: $encoding")

                // The WebView then repeats the request by itself.
                if (mime.isNullOrEmpty()) {
                    Logger.logDebug(tag, "no MIME")
                    httpConnection.disconnect()
                    return super.shouldInterceptRequest(view, request)
                }

                // Text types lacking a charset get the platform default name; media types keep the
                // header value even when null.
                val safeEncoding = if (mime.isMediaMimeType() || !encoding.isNullOrEmpty()) encoding else Charset.defaultCharset().displayName()
                // A 400 or higher code with no error body gets an empty stream, so the WebView
                // still receives the status.
                val body = if (responseCode >= 400) httpConnection.errorStream ?: ByteArrayInputStream(ByteArray(0)) else httpConnection.inputStream
                return WebResourceResponse(mime, safeEncoding, body).also { response ->
                    response.setStatusCodeAndReasonPhrase(responseCode, responseMessage)
                    // Each non-null header name maps to the last value getHeaderField returns; the
                    // status line's null key is skipped.
                    response.responseHeaders = headerKeys.filterNotNull().associateWith { httpConnection.getHeaderField(it) }
                }
            }catch (e: MalformedURLException) {
                e.printStackTrace()
            }catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Non-GET and non-http requests, and requests that threw, end here.
        return super.shouldInterceptRequest(view, request)
    }
}
