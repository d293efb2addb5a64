@file:JvmName("QYOkHttpConfig")
@file:JvmMultifileClass

package com.norvonor.runtime.components.network.config

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The runtime's HTTP set-up: the SDK's (timeouts, the host's listener and interceptor, debug
 * logging, and with [isKeepCookie] a cookie jar kept for the process); no base URL or environment
 * of its own.
 */
fun newOkHttpConfig(isKeepCookie: Boolean = true): HttpConfig = object : HttpConfig {
    private val sdkConfig = com.welvarix.sport.sdk.core.network.newOkHttpConfig(isKeepCookie)

    override fun environment(): String? = null

    override fun baseUrl(): String? = null

    override fun configHttp(builder: OkHttpClient.Builder) = sdkConfig.configHttp(builder)

    override fun configRetrofit(okHttpClient: OkHttpClient, builder: Retrofit.Builder): Boolean =
        sdkConfig.configRetrofit(okHttpClient, builder)
}
