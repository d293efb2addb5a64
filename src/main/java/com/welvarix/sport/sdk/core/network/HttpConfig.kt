/*
 * Supplies a base URL and an environment name, either of which may be null, plus hooks that
 * customise the OkHttp and Retrofit builders.
 */
package com.welvarix.sport.sdk.core.network

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * HTTP 配置接口：基础地址、环境以及 OkHttp / Retrofit 的定制
 */
interface HttpConfig {
    fun baseUrl(): String?
    fun environment(): String?
    fun configHttp(builder: OkHttpClient.Builder)
    fun configRetrofit(okHttpClient: OkHttpClient, builder: Retrofit.Builder): Boolean
}
