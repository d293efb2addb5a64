/*
 * Applies the SDK's client settings through the HttpConfig hooks: configHttp shapes the
 * OkHttpClient.Builder, and configRetrofit attaches the built client to the Retrofit builder.
 */
package com.welvarix.sport.sdk.core.network

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.utils.LoggerUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * The SDK's OkHttp set-up: timeouts, the host's event listener and interceptor given to
 * App.setupSportSDK, request logging in debug mode, and (when [isKeepCookie]) an in-memory cookie
 * jar that keeps each host's cookies for the process.
 */
class OkhttpConfig(private val isKeepCookie: Boolean) : HttpConfig {

    override fun baseUrl(): String? = null

    override fun environment(): String? = null

    override fun configHttp(builder: OkHttpClient.Builder) {
        // Connect, read and write each get 30 seconds, and a failed connection is retried.
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        App.okHttpNetworkEventListenerFactory?.let { builder.eventListenerFactory(it) }
        // Each hook is added only when the host has set it.
        App.okHttpNetworkInterceptor?.let { builder.addNetworkInterceptor(it) }
        if (App.openLogRecord) {
            // BODY level logs headers and full bodies, so this is kept to log-record mode.
            builder.addInterceptor(HttpLoggingInterceptor(LoggerUtil).setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        if (isKeepCookie) {
            // A new jar is made per configHttp call, so cookies are not shared between clients
            // built from separate calls.
            builder.cookieJar(MemoryCookieJar())
        }
    }

    override fun configRetrofit(okHttpClient: OkHttpClient, builder: Retrofit.Builder): Boolean {
        builder.client(okHttpClient)
        return true
    }

    private class MemoryCookieJar : CookieJar {
        private val cookies = ConcurrentHashMap<String, List<Cookie>>()

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Stored cookies are replaced by name. Stored a=1,b=2 and a response with a=3 leave
            // b=2,a=3.
            this.cookies.compute(url.host) { _, current ->
                current.orEmpty().filter { old -> cookies.none { it.name == old.name } } + cookies
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val now = System.currentTimeMillis()
            // Expired or non-matching cookies are skipped here but stay in the map.
            return cookies[url.host].orEmpty().filter { it.expiresAt > now && it.matches(url) }
        }
    }

    private companion object {
        const val TIMEOUT_SECONDS = 30L
    }
}
