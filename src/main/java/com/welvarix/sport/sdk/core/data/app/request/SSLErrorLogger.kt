package com.welvarix.sport.sdk.core.data.app.request

import java.io.Serializable

/**
 * SSL错误日志记录
 * - 包含网络连接信息
 * - 包含应用生命周期状态
 */
data class SSLErrorLogger(
    // 请求信息
    val requestUrl: String,
    val requestHeaders: String,
    val requestBody: String?,

    // 响应信息
    val responseCode: Int,
    val responseMessage: String,
    val errorCode: String,

    // 设备基础信息
    val deviceInfo: String,

    // 时间信息
    val errorTime: Long = System.currentTimeMillis(),
    val errorDate: String? = null,

    // 异常信息
    val exceptionType: String? = null,
    val exceptionMessage: String? = null,

    // SSL特定错误信息
    val sslErrorDetails: SSLErrorDetails? = null,

    // 网络连接信息
    val connectionInfo: ConnectionInfo? = null,

    // 应用状态信息
    val appLifecycleState: String? = null,
    val sessionDuration: Long? = null

) : Serializable {

    /**
     * SSL特定错误详情
     */
    data class SSLErrorDetails(
        val errorType: String,           // 证书错误类型
        val certInfo: String? = null,   // 证书相关信息
        val tlsVersion: String? = null, // TLS版本
        val cipherSuite: String? = null, // 加密套件
        val handshakeStep: String? = null // 握手步骤
    ) : Serializable

    /**
     * 网络连接信息
     */
    data class ConnectionInfo(
        val networkType: String,        // 网络类型
        val signalStrength: Int? = null, // 信号强度
        val dnsServer: String? = null,   // DNS服务器
        val ipAddress: String? = null,   // IP地址
        val connectionAge: Long? = null  // 连接存续时间
    ) : Serializable
}
