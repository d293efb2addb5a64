/*
 * Contract for network setup: supplies an environment name and a base URL, and customizes the
 * OkHttp and Retrofit builders.
 */
package com.norvonor.runtime.components.network.config

import okhttp3.OkHttpClient
import retrofit2.Retrofit

interface HttpConfig {

    fun environment(): String?

    fun baseUrl(): String?

    fun configHttp(builder: OkHttpClient.Builder)

    fun configRetrofit(okHttpClient: OkHttpClient, builder: Retrofit.Builder): Boolean
}
