/*
 * Logs TLS failures from the OkHttp chain without altering them. SSLErrorLoggingInterceptor lets
 * every exception from proceed propagate, but first schedules SSLErrorHandler on an IO coroutine
 * when the exception or its immediate cause is an SSLException. The nested SSLTestInterceptor
 * throws synthetic SSL exceptions for matching requests. For those to be logged, it must sit later
 * in the chain than the logging interceptor, since only exceptions thrown inside proceed reach
 * that catch.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.network.utils.SSLErrorHandler
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * SSL错误日志拦截器
 * 在OkHttp拦截器链中捕获SSL错误并记录日志
 */
class SSLErrorLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        try {
            // 正常执行请求
            return chain.proceed(request)
        } catch (e: Exception) {
            // 检查是否为SSL相关异常（自身或直接原因）
            if (e is SSLException || e.cause is SSLException) {
                // 异步记录SSL错误日志（避免阻塞请求处理）
                AppScope.launchIO("handleSSLError") {
                    try {
                        // The request and exception are captured by the coroutine, so handling
                        // runs after intercept has already rethrown.
                        SSLErrorHandler.handleSSLError(request, e)
                    } catch (logException: Exception) {
                        // 记录日志本身的异常不应该影响主要请求处理
                        Timber.tag("===OKHTTP===").e(logException, "处理SSL错误日志时发生异常")
                    }
                }
            }

            // 重新抛出原始异常，不改变原有的异常处理流程
            throw e
        }
    }

    /**
     * SSL测试拦截器
     *
     * 用于模拟SSL错误
     *
     * 使用方式：
     * 1. 请求URL添加 ?test_ssl_error=true 参数
     * 2. 请求头添加 X-Test-SSL-Error: true
     * 3. 使用 /getVideosPB 或 /matchesPagePB 端点
     */
    class SSLTestInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            // 检查是否需要模拟SSL错误
            if (shouldSimulateSSLError(request)) {
                // Example: ?test_ssl_error=true&error_type=handshake throws SSLHandshakeException,
                // while an unrecognized type such as foo falls to the generic SSLException.
                val errorType = getErrorType(request)

                // 根据错误类型抛出不同的SSL异常
                val exception = when (errorType) {
                    "certificate" -> SSLPeerUnverifiedException("测试SSL证书验证失败异常")
                    "handshake" -> SSLHandshakeException("测试SSL握手失败异常")
                    "protocol" -> SSLProtocolException("测试SSL协议错误异常")
                    else -> SSLException("测试通用SSL异常")
                }

                Timber.tag("SSLTest").d("正在测试SSL错误处理: ${exception.javaClass.simpleName}")

                // 直接抛出异常，触发SSL错误处理流程
                throw exception
            }

            // 正常处理请求
            return chain.proceed(request)
        }

        /**
         * 检查是否应该模拟SSL错误
         */
        private fun shouldSimulateSSLError(request: Request): Boolean {
            val url = request.url.toString()

            // 方式1: URL参数触发
            if (url.contains("test_ssl_error=true")) {
                return true
            }

            // 方式2: 请求头触发
            if (request.header("X-Test-SSL-Error") == "true") {
                return true
            }

            // 方式3: 特定API端点触发
            if (url.contains("/getVideosPB") || url.contains("/matchesPagePB")) {
                return true
            }

            return false
        }

        /**
         * 获取要模拟的错误类型
         */
        private fun getErrorType(request: Request): String {
            // 从URL参数获取错误类型，其次从请求头获取
            val errorType = request.url.queryParameter("error_type")
                ?: request.header("X-SSL-Error-Type")
                ?: "default"

            // The URL parameter wins: with error_type=protocol and header X-SSL-Error-Type:
            // certificate, protocol is used.
            return errorType
        }
    }
}
