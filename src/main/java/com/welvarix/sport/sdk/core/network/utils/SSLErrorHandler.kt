/*
 * Records SSL failures of OkHttp requests and uploads them later. handleSSLError acts only when
 * the exception, or its direct cause, is an SSLException. It builds an SSLErrorLogger from text
 * matched in the exception messages, from the device's current network state and from masked
 * request headers. The record is appended to a JSON list stored under the DataStore key
 * "pending_logs", which keeps at most five entries, and a forced upload is then attempted.
 * uploadPendingErrorLogs reads that same list, sends the entries one by one on an IO coroutine and
 * clears the key only when every entry was accepted.
 */
package com.welvarix.sport.sdk.core.network.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.app.request.SSLErrorLogger
import java.net.Inet4Address
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import okhttp3.Headers
import okhttp3.Request
import okio.Buffer
import timber.log.Timber

/**
 * SSL证书验证错误处理工具类
 */

object SSLErrorHandler {

    /**
     * 从异常中提取SSL证书相关信息
     */
    private fun extractCertificateInfo(e: Exception): String? {
        // Maps the message of the exception and of its direct cause to a short Chinese label; it
        // returns null when neither text mentions a certificate and the exception is not an
        // SSLPeerUnverifiedException.
        return try {
            val message = e.message ?: ""
            val causeMessage = e.cause?.message ?: ""

            when {
                message.contains("certificate", ignoreCase = true) ||
                        message.contains("证书", ignoreCase = true) ||
                        causeMessage.contains("certificate", ignoreCase = true) ||
                        causeMessage.contains("证书", ignoreCase = true) -> {

                    // The first matching keyword decides the label, so a message holding both
                    // "expired" and "hostname" is labelled as expired; when no keyword matches,
                    // the label carries the exception's own message, or the cause message if that
                    // one is empty.
                    when {
                        message.contains("expired", ignoreCase = true) ||
                                causeMessage.contains("expired", ignoreCase = true) ->
                            "证书已过期"

                        message.contains("hostname", ignoreCase = true) ||
                                causeMessage.contains("hostname", ignoreCase = true) ->
                            "主机名验证失败"

                        message.contains("untrusted", ignoreCase = true) ||
                                causeMessage.contains("untrusted", ignoreCase = true) ->
                            "不受信任的证书颁发机构"

                        message.contains("self signed", ignoreCase = true) ||
                                causeMessage.contains("self signed", ignoreCase = true) ->
                            "自签名证书"

                        else -> "证书验证失败: ${message.takeIf { it.isNotEmpty() } ?: causeMessage}"
                    }
                }

                // Reached only when no certificate word appears, so a peer-unverified exception
                // whose message says "certificate" gets one of the labels above instead.
                e is SSLPeerUnverifiedException -> "无法验证服务器身份"

                else -> null
            }
        } catch (e: Exception) {
            // A failure here still returns a non-null placeholder text, so certInfo is never null
            // when extraction throws.
            Timber.tag("===OKHTTP===").e(e, "提取证书信息时出错")
            "提取证书信息失败"
        }
    }

    /**
     * 提取加密套件信息
     */
    private fun extractCipherSuite(e: Exception): String? {
        return try {
            val message = e.message ?: ""
            val causeMessage = e.cause?.message ?: ""
            // Both texts are joined with a space so one search covers them; a missing message
            // becomes an empty string.
            val fullMessage = "$message $causeMessage"

            val cipherKeywords = listOf(
                "cipher", "ciphersuite", "加密套件",
                "RSA", "AES", "DES", "CBC", "GCM", "SHA", "MD5",
                "DHE", "ECDHE", "ECDSA"
            )

            // Keywords are tried in list order, not by their position in the text, so "cipher"
            // wins over "AES" even when "AES" comes earlier in the message.
            for (keyword in cipherKeywords) {
                if (fullMessage.contains(keyword, ignoreCase = true)) {
                    val startIndex = fullMessage.indexOf(keyword, ignoreCase = true)
                    return if (startIndex >= 0) {
                        // A window of up to 30 characters on each side of the hit is returned; for
                        // "AES" found at index 50, the text from 20 to 83 is returned, clipped to
                        // the message bounds and trimmed.
                        val start = (startIndex - 30).coerceAtLeast(0)
                        val end = (startIndex + keyword.length + 30).coerceAtMost(fullMessage.length)
                        fullMessage.substring(start, end).trim()
                    } else {
                        keyword
                    }
                }
            }
            // Null means no cipher-related word was found in either message.
            null
        } catch (e: Exception) {
            Timber.tag("===OKHTTP===").e(e, "提取加密套件信息时出错")
            null
        }
    }

    /**
     * 获取网络连接详细信息
     */
    @SuppressLint("MissingPermission")
    private fun extractConnectionInfo(): SSLErrorLogger.ConnectionInfo {
        val context = App.context
        // The safe cast lets a missing ConnectivityManager fall through to "NO_NETWORK", because
        // the capabilities below then become null.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        var networkType = "UNKNOWN"
        var signalStrength: Int? = null
        var ipAddress: String? = null
        var dnsServer: String? = null

        try {
            val network = connectivityManager?.activeNetwork
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)

            // 获取网络类型
            networkType = when {
                networkCapabilities == null -> "NO_NETWORK"
                // Transports are checked in this order, so a VPN that also reports a Wi-Fi
                // transport is labelled "WIFI"; "VPN" only appears when no Wi-Fi, cellular or
                // Ethernet transport is present.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
                else -> "OTHER"
            }

            // 获取信号强度
            if (networkType == "WIFI") {
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                val wifiInfo = wifiManager?.connectionInfo
                // For Wi-Fi the value is the RSSI in dBm, so the field mixes units with the mobile
                // branch below.
                signalStrength = wifiInfo?.rssi
            } else if (networkType == "MOBILE") {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                try {
                    // On mobile the coarse signal level is stored instead, and it is only read
                    // from API 28 on; older devices leave it null.
                    val signalStrengthObj = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        telephonyManager?.signalStrength
                    } else {
                        null
                    }
                    signalStrength = signalStrengthObj?.level
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    signalStrength = null
                }

            }

            // 获取连接详细信息
            if (network != null) {
                try {
                    val linkProperties = connectivityManager?.getLinkProperties(network)

                    // 获取IP地址
                    ipAddress = linkProperties?.linkAddresses
                        ?.firstOrNull { it.address is Inet4Address }
                        ?.address
                        ?.hostAddress

                    // 获取DNS服务器
                    dnsServer = linkProperties?.dnsServers?.firstOrNull()?.hostAddress
                } catch (e: Exception) {
                    Timber.tag("===OKHTTP===").e(e, "获取网络连接详情时出错")
                }
            }

        } catch (e: Exception) {
            // Any fields set before an exception keep their values, so a partly filled
            // ConnectionInfo is returned instead of an error.
            Timber.tag("===OKHTTP===").e(e, "获取网络连接信息时出错")
        }

        return SSLErrorLogger.ConnectionInfo(
            networkType,
            signalStrength,
            dnsServer,
            ipAddress,
            null
        )
    }

    /**
     * 提取SSL错误详细信息
     */
    private fun extractSSLErrorDetails(e: Exception): SSLErrorLogger.SSLErrorDetails {
        // The label follows the exact exception class; any other SSLException, or a non-SSL
        // exception that only wraps one, is labelled "GENERAL_SSL_ERROR".
        val originalExceptionType = when (e) {
            is SSLHandshakeException -> "SSLHandshakeException"
            is SSLPeerUnverifiedException -> "SSLPeerUnverifiedException"
            is SSLProtocolException -> "SSLProtocolException"
            else -> "GENERAL_SSL_ERROR"
        }

        val causeMessage = e.cause?.message ?: ""

        return SSLErrorLogger.SSLErrorDetails(
            errorType = originalExceptionType,
            certInfo = extractCertificateInfo(e),
            tlsVersion = extractTlsVersion(e),
            cipherSuite = extractCipherSuite(e),
            handshakeStep = when {
                // Only the cause message is searched, and the search is case-sensitive, so
                // "Handshake" with a capital letter yields "UNKNOWN".
                causeMessage.contains("handshake") -> "HANDSHAKE"
                causeMessage.contains("verify") -> "CERTIFICATE_VERIFICATION"
                causeMessage.contains("timeout") -> "CONNECTION_TIMEOUT"
                else -> "UNKNOWN"
            }
        )
    }

    /**
     * 提取TLS版本信息
     */
    private fun extractTlsVersion(e: Exception): String? {
        return try {
            val message = e.message ?: ""
            val causeMessage = e.cause?.message ?: ""
            val fullMessage = "$message $causeMessage"

            // 匹配TLS版本的正则表达式
            val tlsPattern = Regex("TLS[v]?\\s?([0-9]+(\\.[0-9]+)?)", RegexOption.IGNORE_CASE)
            // The version number is captured from forms such as "TLSv1.2" or "tls 1.3"; both give
            // the text "TLS 1.2" or "TLS 1.3".
            val matchResult = tlsPattern.find(fullMessage)

            when {
                matchResult != null -> "TLS ${matchResult.groupValues[1]}"
                // A message mentioning "protocol" is labelled here before the SSL version names
                // are checked, so "SSLv3 protocol" becomes a protocol label rather than "SSLv3".
                fullMessage.contains("protocol", ignoreCase = true) ->
                    if (fullMessage.contains("version", ignoreCase = true)) "协议版本不兼容"
                    else "协议错误"

                fullMessage.contains("SSL23", ignoreCase = true) -> "SSLv2/v3"
                fullMessage.contains("SSLv2", ignoreCase = true) -> "SSLv2"
                fullMessage.contains("SSLv3", ignoreCase = true) -> "SSLv3"
                else -> null
            }
        } catch (e: Exception) {
            Timber.tag("===OKHTTP===").e(e, "提取TLS版本信息时出错")
            null
        }
    }

    /**
     * Reports a network as available only when the active network has one of the listed
     * transports; a missing manager, missing capabilities or an exception all count as
     * unavailable.
     */
    @SuppressLint("MissingPermission")
    private fun isNetworkAvailable(): Boolean {
        return try {
            val context = App.context
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            val network = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(network)
            caps?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * With no ConnectivityManager the network is treated as metered, while an exception reports it
     * as unmetered.
     */
    @SuppressLint("MissingPermission")
    private fun isMeteredNetwork(): Boolean {
        return try {
            val context = App.context
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return true
            cm.isActiveNetworkMetered
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The user's opt-in for uploads on metered networks defaults to false when the preference was
     * never written.
     */
    private fun isUserAllowedMeteredUpload(): Boolean {
        return App.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .getBoolean("allow_metered_log_upload", false)
    }

    /**
     * Forcing skips only the metered check: with no usable network nothing is uploaded, even when
     * forceUpload is true.
     */
    private fun isSuitableForLogUpload(forceUpload: Boolean = false): Boolean {
        // 无网络不允许
        if (!isNetworkAvailable()) return false

        // 强制上传或用户允许计费网络，直接返回 true
        if (forceUpload || isUserAllowedMeteredUpload()) return true

        // 自动模式：避免计费网络
        return !isMeteredNetwork()
    }

    /**
     * Produces one "name: value" line per header with names lowercased; any name that contains a
     * listed word, such as "x-refresh-token", has its value replaced by a placeholder.
     */
    private fun sanitizeHeaders(headers: Headers): String {
        val sensitiveHeaders = setOf(
            "authorization", "cookie", "set-cookie",
            "token", "access-token", "refresh-token",
            "session", "password", "pin", "secret"
        )

        return buildString {
            for (i in 0 until headers.size) {
                val lowerName = headers.name(i).lowercase()
                val value = headers.value(i)
                when {
                    sensitiveHeaders.any { lowerName.contains(it) } -> {
                        appendLine("$lowerName: [敏感信息已隐藏]")
                    }
                    else -> {
                        appendLine("$lowerName: $value")
                    }
                }
            }
        }
    }

    private fun sanitizeRequestBody(request: Request): String? {
        request.body ?: return null

        return try {
            // 创建安全的请求拷贝
            val requestCopy = request.newBuilder().build()
            val buffer = Buffer()
            requestCopy.body?.writeTo(buffer)

            var content = buffer.readUtf8()

            // 过滤明显敏感字段
            val sensitivePatterns = listOf(
                Regex("\"password\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"token\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"accessToken\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"refreshToken\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"pin\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"sessionId\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"auth\"\\s*:\\s*\"[^\"]*\"")
            )

            sensitivePatterns.forEach { pattern ->
                content = content.replace(pattern) { matchResult ->
                    val key = matchResult.value.substringBefore("\":")
                    "$key\":\"[敏感信息已隐藏]\""
                }
            }

            if (content.length > 1000) {
                content = content.substring(0, 1000) + "...[内容过长已截断]"
            }

            content
        } catch (e: Exception) {
            Timber.tag("===OKHTTP===").e(e, "清理请求体时出错")
            "无法读取请求体: ${e.message}"
        }
    }

    /**
     * 保存日志到本地（通过 DataStore）
     */
    private suspend fun saveErrorLogLocally(sSLErrorLogger: SSLErrorLogger) {
        // Performs a read-modify-write of the whole JSON list under "pending_logs", the same key
        // that uploadPendingErrorLogs reads and clears.
        try {
            val dataStore = App.dataStoreUserPreferences
            val gson = App.get().prettyPrintingGson

            val key = "pending_logs"
            val existingJson = dataStore.getString(key)

            // 拿旧列表
            val tokenType = object : TypeToken<ArrayList<SSLErrorLogger>>() {}.type
            // After the key has been cleared to an empty string, Gson returns null here, so the
            // list starts empty again.
            val logList: ArrayList<SSLErrorLogger> =
                gson.fromJson(existingJson, tokenType) ?: ArrayList()

            // 添加新日志
            logList.add(sSLErrorLogger)

            // 限制最大保存条数（只保留最新 5 条）
            if (logList.size > 5) {
                // Records arrive one at a time, so removing the single oldest entry keeps the cap:
                // five stored plus one new gives six, and dropping index 0 leaves the latest five.
                logList.removeAt(0)
            }

            // 保存
            val updatedJson = gson.toJson(logList)
            dataStore.putString(key, updatedJson)

            Timber.tag("===OKHTTP===").d("SSL错误日志已本地保存")
        } catch (e: Exception) {
            Timber.tag("===OKHTTP===").e(e, "保存SSL错误日志到本地时出错")
        }
    }

    /**
     * 从请求和异常中提取所有信息
     */
    suspend fun handleSSLError(request: Request, exception: Exception) {
        // Only an SSLException, or an exception whose direct cause is one, is handled; SSL errors
        // nested deeper in the cause chain are ignored.
        try {
            // 只处理SSL相关异常
            if (exception is SSLException ||
                (exception.cause is SSLException)) {

                val sslErrorDetails = extractSSLErrorDetails(exception)
                val connectionInfo = extractConnectionInfo()
                val url = request.url.toString()
                val errorMessageResId = R.string.sdk_certificate_verification_failed
                val errorMessage = App.context.getString(errorMessageResId)
                // The device info of the logged-in user is used, or an empty string when no user
                // is logged in.
                val account = App.appDataSource.loggedInUser?.deviceInfo ?: ""
                val errorTime = timestampMillis().millisecondsToMMddHHmmCnText()

                // The request body is never read: a fixed placeholder is stored, and the same 1005
                // value is written both as the numeric response code and as the error code text.
                val sSLErrorLogger = SSLErrorLogger(
                    requestUrl = url,
                    requestHeaders = sanitizeHeaders(request.headers),
                    requestBody = "**过滤请求体**",
                    responseCode = 1005,
                    responseMessage = errorMessage,
                    errorCode = "1005",
                    deviceInfo = account ,
                    errorDate = errorTime,
                    exceptionType = exception.javaClass.simpleName,
                    exceptionMessage = exception.message,
                    sslErrorDetails = sslErrorDetails,
                    connectionInfo = connectionInfo,
                    appLifecycleState = App.appLifecycleState,
                    sessionDuration = App.sessionDuration
                )

                // 保存日志到本地
                saveErrorLogLocally(sSLErrorLogger)
                // 用户刚触发 SSL 错误时尝试上传（用户友好）
                uploadPendingErrorLogs(true)
            }

        } catch (e: Exception) {
            // Every failure, including failures while saving or uploading, is only logged, so the
            // network call that triggered this never sees an exception from here.
            Timber.tag("===OKHTTP===").e(e, "处理SSL错误日志时发生异常")
        }
    }

    /**
     * 上传本地保存的SSL错误日志（使用 DataStore）
     */
    suspend fun uploadPendingErrorLogs(forceUpload: Boolean = false) {
        // 网络不好不执行
        if (!isSuitableForLogUpload(forceUpload)) {
            // The entries stay stored and are retried on a later call that finds a suitable
            // network.
            Timber.tag("===OKHTTP===").d("目前网络不好，等待网络恢复后上传。")
            return
        }

        try {
            val dataStore = App.dataStoreUserPreferences
            val gson = App.get().prettyPrintingGson
            val key = "pending_logs"

            val json = dataStore.getString(key)
            val logType = object : TypeToken<ArrayList<SSLErrorLogger>>() {}.type

            val errorLogs: ArrayList<SSLErrorLogger> =
                gson.fromJson(json, logType) ?: ArrayList()

            // With nothing stored, no coroutine is launched.
            if (errorLogs.isEmpty()) return

            // The upload runs on a separate IO coroutine, so this function returns before any log
            // is sent, and the surrounding catch does not see errors from inside the loop.
            AppScope.launchIO("uploadStoredLogs") {
                val appApiRepository = App.appDataSource as AppApiRepository
                var allUploaded = true

                for (log in errorLogs) {
                    try {
                        var success = false
                        // The flag reflects the last value the flow emitted; an emission that is
                        // not a Boolean counts as a failure.
                        appApiRepository.uploadStoredLogs(log).collect {
                            success = (it as? Boolean) == true
                        }

                        // Upload stops at the first rejected entry, and nothing is removed, so
                        // entries already sent stay stored and are sent again on the next attempt.
                        if (!success) {
                            allUploaded = false
                            break // 上传失败，停止继续上传
                        }
                    } catch (e: Exception) {
                        Timber.tag("===OKHTTP===").e(e, "上传本地保存的SSL错误日志时出错")
                        allUploaded = false
                        break
                    }
                }

                // 如果所有日志都上传成功 → 清空列表
                if (allUploaded) {
                    // The key is cleared only after every entry was accepted, and
                    // saveErrorLogLocally then reads the empty string as an empty list.
                    dataStore.putString(key, "")
                    Timber.tag("===OKHTTP===").d("所有本地保存的SSL错误日志已上传")
                }
            }

        } catch (e: Exception) {
            Timber.tag("===OKHTTP===").e(e, "处理本地保存的SSL错误日志时出错")
        }
    }

}
