/*
 * Builds one shared OkHttpClient on first request and returns that same instance afterwards. Its
 * TLS setup pairs key managers built by HttpsHelper from the optional client certificate stream
 * and password with a trust manager built from the trust certificate streams. The client also
 * carries a cookie jar, a disk cache and body-level network logging.
 */
package com.calnevex.compose.base.network

import android.content.Context
import com.calnevex.compose.base.utils.CacheUtil
import java.io.InputStream
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHelper {
    /**
     * Set once by getOrCreateClient. The Context passed on later calls is ignored, because it is
     * only used to locate the cache directory when the client is created.
     */
    private var cachedClient: OkHttpClient? = null
    private var clientCertStream: InputStream? = null
    private var clientCertPassword: String? = null
    private var trustCertStreams: Array<InputStream>? = null

    @JvmStatic
    @Synchronized
    fun getOrCreateClient(context: Context): OkHttpClient {
        return cachedClient ?: createClient(context).also { cachedClient = it }
    }

    private fun createClient(context: Context): OkHttpClient {
        // 日志拦截器
        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // 创建证书
        val factory: SSLSocketFactory
        val trustManager: X509TrustManager
        val manager = HttpsHelper.createKeyManagers(clientCertStream, clientCertPassword)
        val trust = HttpsHelper.createTrustManager(trustCertStreams)
        val ctx = SSLContext.getInstance("TLS")
        trustManager = trust
        // The same trust manager goes to the SSLContext and to sslSocketFactory, because OkHttp
        // needs the X509TrustManager alongside the factory.
        ctx.init(manager, arrayOf<TrustManager>(trustManager), null)
        factory = ctx.socketFactory

        return OkHttpClient().newBuilder()
            .readTimeout(5000L, TimeUnit.MILLISECONDS) // 读取超时
            .writeTimeout(5000L, TimeUnit.MILLISECONDS) // 写入超时
            .connectTimeout(5000L, TimeUnit.MILLISECONDS) // 连接超时
            .cookieJar(CookieJar())
            .cache(Cache(CacheUtil.getCacheDirectory(context, "okhttp"), 250 * 1024 * 1024L))
            .sslSocketFactory(factory, trustManager)
            .addNetworkInterceptor(interceptor)
            .build()
    }
}
