/*
 * Builds Retrofit proxies for an interface and a base URL. Each createService call makes a new
 * OkHttpClient with 15-second read, write and connect timeouts, the RetrofitInterceptor and header
 * logging, plus a Gson converter that uses Global.GSON.
 */
package com.live.qiusubasdk.remote.retrofit

import com.live.qiusubasdk.data.Global
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/*
描述:构建retrofit实例
 */
object RetrofitConfigure {

    /**
     * 工具方法，用于创建不same的retrofit
     * baseUrl: retrofit需要配置的baseUrl
     * service： 需要实例化的接口
     */
    fun <T> createService(baseUrl: String, service: Class<T>): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Global.GSON))
            .client(createHttpClient())
            .build()
        return retrofit.create(service)
    }

    private const val timeoutSeconds = 15L

    /**
     * 工具方法，用于配置okhttp
     */
    private fun createHttpClient(): OkHttpClient {
        val httpBuilder = OkHttpClient.Builder()
        httpBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        httpBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        httpBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        // An application interceptor wraps the whole chain, so its substituted error responses
        // never pass through the network-level logging added below.
        httpBuilder.addInterceptor(RetrofitInterceptor())
        //日志拦截
        val loggingInterceptor = HttpLoggingInterceptor()
        // HEADERS logs request and response lines with their headers, but not their bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS)
        httpBuilder.addNetworkInterceptor(loggingInterceptor)
        return httpBuilder.build()
    }
}
