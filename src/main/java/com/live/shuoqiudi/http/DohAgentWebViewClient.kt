/*
 * Intercepts WebView GET requests over http or https, resolves each host through the pdns
 * DNSResolver, and fetches the resource itself by connecting to the resolved IPv4 address.
 * shouldInterceptRequest calls recursiveRequest, which rewrites the URL to the IP, sends the real
 * name in the Host header and follows redirects one hop per recursion. The final connection's
 * Content-Type is split by extractMimeType and extractCharset into what WebResourceResponse needs.
 * A request with no resolved address, a redirect carrying cookie headers, no MIME type or an I/O
 * failure is handed back to the superclass, so the WebView loads it normally.
 */
package com.live.shuoqiudi.http

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.alibaba.pdns.DNSResolver
import com.just.agentweb.WebViewClient
import com.live.shuoqiudi.utils.Logger
import com.renvovan.rainbowchat.network.http.TlsSniSocketFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.nio.charset.Charset
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

/**
 * 使用 AgentWeb 时启用的 DoH 拦截客户端。
 */
open class DohAgentWebViewClient : WebViewClient() {
    private val tag = DohAgentWebViewClient::class.java.simpleName

    /**
     * Any header whose name contains "Cookie" in any case counts; a null or empty map gives false.
     */
    private fun hasCookieHeader(headers: Map<String, String>?): Boolean {
        if (headers.isNullOrEmpty()) return false
        return headers.entries.any { it.key.contains("Cookie", ignoreCase = true) }
    }

    /**
     * 从 Content-Type 中提取字符集。
     * @param contentType Content-Type 字符串
     * @return 字符集。
     */
    private fun extractCharset(contentType: String?): String? {
        // Only the second semicolon-separated field is read: "text/html; charset=UTF-8" gives
        // "UTF-8", while "text/html" or "text/html; q" give null.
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
     * 从 Content-Type 中提取 MIME 类型。
     * @param contentType Content-Type 字符串
     * @return MIME 类型。
     */
    private fun extractMimeType(contentType: String?): String? {
        // Returns everything before the first semicolon, untrimmed; an empty header gives an empty
        // string, which the caller treats as no MIME type.
        return contentType?.split(";")?.getOrNull(0)
    }

    /**
     * 判断给定的 MIME 类型是否为媒体类型（音频/视频/图片）。
     * @param mime MIME 类型
     * @return 是否为媒体类型。
     */
    private fun isMediaMimeType(mime: String): Boolean {
        // A prefix match, so "video/mp4" or "image/webp" count; these types keep a null charset
        // instead of the default.
        return mime.startsWith("image") || mime.startsWith("audio") || mime.startsWith("video")
    }

    /**
     * 判断 HTTP 响应码是否为重定向。
     *
     * @param code HTTP 响应码。
     * @return 是否为重定向响应码。
     */
    private fun isRedirectCode(code: Int): Boolean {
        // The whole 3xx range counts, including 300 and 304.
        return code in 300..399
    }

    /**
     * 递归处理 HTTP 重定向请求。
     *
     * @param path 请求路径。
     * @param headers 请求头。
     * @param reffer 来源页面。
     * @param followUps 已跟随的重定向次数。
     * @return HttpURLConnection 或 null。
     */
    private fun recursiveRequest(
        path: String,
        headers: Map<String, String>?,
        reffer: String?,
        followUps: Int = 0
    ): URLConnection? {
        // Every exception is logged and turned into null, so the caller always falls back to the
        // WebView's own loading instead of seeing a throw.
        return try {
            val resolver = DNSResolver.getInstance()
            val url = URL(path)
            val connection = url.openConnection() as HttpURLConnection
            // The cached lookup is tried first; getIPV4ByHost runs only when it gives null or an
            // empty list, and if both give null no request is sent.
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
                // Set after the copied headers so the real name wins over any Host entry in the
                // map and the server at the IP knows which site is meant.
                dstConnection.setRequestProperty("Host", url.host)
                dstConnection.connectTimeout = 30000
                dstConnection.readTimeout = 30000
                // Redirects are handled by hand so each hop's host goes through DNSResolver again.
                dstConnection.instanceFollowRedirects = false

                if (dstConnection is HttpsURLConnection) {
                    dstConnection.sslSocketFactory = TlsSniSocketFactory(dstConnection)
                    // 以原始 Host 头（而非 IP）校验证书主机名
                    dstConnection.hostnameVerifier = HostnameVerifier { _, session ->
                        val hostVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                        hostVerifier.verify(
                            dstConnection.getRequestProperty("Host") ?: dstConnection.url.host,
                            session
                        )
                    }
                }

                // Reading responseCode sends the request, so network failures surface here as
                // IOException.
                val code = dstConnection.responseCode
                if (isRedirectCode(code)) {
                    // With cookie headers present the redirect is not followed here; null leaves
                    // the whole chain to the WebView.
                    if (headers != null && hasCookieHeader(headers)) {
                        dstConnection.disconnect()
                        return null
                    }
                    val loc =
                        dstConnection.getHeaderField("Location") ?: dstConnection.getHeaderField("location")
                    dstConnection.disconnect()

                    // Up to 20 hops, as HttpURLConnection follows them; then the WebView loads it.
                    if (loc != null && followUps < 20) {
                        val target = if (!loc.startsWith("http://") && !loc.startsWith("https://")) {
                            URL(url, loc).toString()
                        }else {
                            loc
                        }
                        Logger.logDebug(tag, "code:$code; location:$target; path$path")
                        // followUps starts at 0, so 20 redirects are followed and a 21st redirect
                        // response, like a 3xx without Location, gives null.
                        return recursiveRequest(target, headers, path, followUps + 1)
                    }
                    null
                }else {
                    Logger.logDebug(tag, "redirect finish")
                    // Returned open with status and headers received, so the caller can still read
                    // its body.
                    dstConnection
                }
            }else {
                null
            }
        }catch (e: MalformedURLException) {
            Logger.logError(tag, "recursiveRequest MalformedURLException")
            null
        }catch (e: IOException) {
            Logger.logError(tag, "recursiveRequest IOException")
            null
        }catch (e: Exception) {
            Logger.logError(tag, "unknow exception")
            null
        }
    }

    /**
     * 拦截 http/https 的 GET 请求，通过 DoH 解析出的 IP 发起请求并返回响应。
     *
     * @param view WebView 实例。
     * @param request 待拦截的请求。
     */
    @SuppressLint("NewApi")
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Only http/https GET requests are fetched here, since WebResourceRequest carries no
        // request body for methods such as POST.
        val scheme = request.url.scheme?.trim()?.toString() ?: ""
        val method = request.method
        val requestHeaders = request.requestHeaders
        val path = request.url.toString()
        Logger.logDebug(tag, "url: $path")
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
                // recursiveRequest only returns HttpURLConnection instances, so this cast holds.
                val httpConnection = connection as HttpURLConnection
                val responseCode = httpConnection.responseCode
                // A blank phrase becomes "Unknown" because setStatusCodeAndReasonPhrase rejects an
                // empty one.
                val responseMessage = httpConnection.responseMessage?.takeIf { it.isNotBlank() } ?: "Unknown"
                val headerKeys = httpConnection.headerFields.keys

                Logger.logDebug(tag, "code: $responseCode")
                Logger.logDebug(tag, "mime: $mime; charset: $encoding")

                // The connection is dropped and the WebView fetches the URL again by itself.
                if (mime.isNullOrEmpty()) {
                    Logger.logDebug(tag, "no MIME")
                    httpConnection.disconnect()
                    return super.shouldInterceptRequest(view, request)
                }

                // Non-media types without a charset get the platform default name, e.g.
                // "text/html" with no parameter; media types pass the header value, possibly null.
                val safeEncoding = if (isMediaMimeType(mime) || !encoding.isNullOrEmpty()) encoding else Charset.defaultCharset().displayName()
                // Codes of 400 and up read from errorStream, lower ones from inputStream; the
                // WebView reads the stream after this method returns.
                val body = if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) httpConnection.errorStream else httpConnection.inputStream
                return WebResourceResponse(mime, safeEncoding, body).also { response ->
                    response.setStatusCodeAndReasonPhrase(responseCode, responseMessage)
                    // Every non-null header name is copied with the value getHeaderField gives,
                    // which is the last one for repeated headers; the null key of the status line
                    // is dropped.
                    response.responseHeaders = headerKeys.filterNotNull().associateWith { httpConnection.getHeaderField(it) }
                }
            }catch (e: MalformedURLException) {
                e.printStackTrace()
            }catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached for other schemes or methods and after a caught exception.
        return super.shouldInterceptRequest(view, request)
    }
}
