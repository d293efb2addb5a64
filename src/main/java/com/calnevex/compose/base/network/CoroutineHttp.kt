/*
 * Process-wide singleton that runs suspend GET, POST, multipart form, download and plain-string
 * requests through Retrofit and turns response bodies into HttpResponse subtypes. setBaseUrl and
 * setClient must be called before the first request, because getRetrofit reads both lateinit
 * fields when it first builds the Retrofit. Retrofit, ApiService and the converter are each
 * created once and then reused. Every call builds a fresh HttpRequest from its receiver lambda,
 * resolves the URL, calls ApiService and converts the body. Most failures come back as return
 * values rather than exceptions.
 */
package com.calnevex.compose.base.network

import com.calnevex.compose.base.utils.FileUtil
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit

class CoroutineHttp private constructor() {
    companion object {
        @Volatile
        private var instance: CoroutineHttp? = null

        fun getInstance(): CoroutineHttp {
            return instance ?: synchronized(CoroutineHttp::class.java) {
                instance ?: CoroutineHttp().also { instance = it }
            }
        }
    }

    private lateinit var baseUrl: String

    private lateinit var client: OkHttpClient

    private var retrofit: Retrofit? = null

    private var apiService: ApiService? = null

    private var converter: Converter? = null

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    /**
     * Builds a response from a JSON literal so that error results pass through the same converter
     * as real ones. Double quotes are stripped from msg so that it cannot close the string early;
     * for example, say "hi" becomes say hi.
     */
    fun <T : HttpResponse> errorResponse(code: String, msg: String, type: Class<T>): T {
        return getConverter().parseJson(
            """
                {
                    "code": "$code",
                    "message": "${msg.replace("\"", "")}"
                }
        """.trimIndent(), type
        )
    }

    /**
     * Strategy for turning network bodies and raw JSON text into typed objects.
     */
    interface Converter {
        @Throws(IOException::class)
        fun <T> convert(responseBody: ResponseBody, type: Class<T>): T

        @Throws(Exception::class)
        fun <T> parseJson(json: String, classOfT: Class<T>): T
    }

    /**
     * Only this method assigns converter, so every conversion goes through the
     * MoshiConverter.create() result.
     */
    private fun getConverter(): Converter {
        if (converter == null) {
            converter = MoshiConverter.create()
        }
        return converter!!
    }

    private fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            // Built once; later setBaseUrl or setClient calls do not reach the cached Retrofit,
            // though getUrl still reads the current baseUrl.
            retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client).build()
        }
        return retrofit!!
    }

    private fun getApiService(): ApiService {
        if (apiService == null) {
            apiService = getRetrofit().create(ApiService::class.java)
        }
        return apiService!!
    }

    /**
     * The request is built before try so that the catch block can reuse its URL to locate a
     * fallback asset.
     */
    suspend fun <T : HttpResponse> executePost(init: HttpRequest.() -> Unit, type: Class<T>): T {
        val request = HttpRequest().apply(init)
        return try {
            val service = getApiService()
            val url = request.getUrl(baseUrl)
            val headers = request.header
            val params = request.params
            val post = service.post(url, headers, params)
            val result = getConverter().convert(post, type)
            // Receives the request's timestamp once conversion has succeeded. Results read from
            // assets or built by errorResponse skip this step.
            result.subtractTime(request.getTimestamp())
            result
        } catch (e: Exception) {
            // Fall back to a bundled JSON file named after the request URL
            val filename = request.getUrl(baseUrl).toString().replace("/", "-").replace("?", "_")
            val defaultAssetText = FileUtil.readDefaultAssetText("json/$filename.json")
            if (defaultAssetText.isNotBlank()) {
                getConverter().parseJson(defaultAssetText, type)
            } else {
                // When the exception has no message, toString on null yields the text "null".
                errorResponse("-1", e.message.toString(), type)
            }
        }
    }

    suspend fun <T : HttpResponse> executeGet(init: HttpRequest.() -> Unit, type: Class<T>): T {
        val request = HttpRequest().apply(init)
        return try {
            val service = getApiService()
            val url = request.getUrl(baseUrl)
            val headers = request.header
            val get = service.get(url, headers)
            val result = getConverter().convert(get, type)
            result.subtractTime(request.getTimestamp())
            result
        } catch (e: Exception) {
            // Fall back to a bundled JSON file named after the request URL
            val filename = request.getUrl(baseUrl).toString().replace("/", "-").replace("?", "_")
            val defaultAssetText = FileUtil.readDefaultAssetText("json/$filename.json")
            if (defaultAssetText.isNotBlank()) {
                getConverter().parseJson(defaultAssetText, type)
            } else {
                errorResponse("-1", e.message.toString(), type)
            }
        }
    }

    /**
     * Unlike GET and POST, a failure here never looks for a bundled asset and goes straight to the
     * "-1" error response.
     */
    suspend fun <T : HttpResponse> submitForm(init: HttpRequest.() -> Unit, type: Class<T>): T {
        return try {
            val request = HttpRequest().apply(init)
            val service = getApiService()
            val url = request.getUrl(baseUrl)
            val headers = request.header
            val body = request.toMultipartBody()
            val form = service.form(url, headers, body)
            val result = getConverter().convert(form, type)
            result.subtractTime(request.getTimestamp())
            result
        } catch (e: Exception) {
            errorResponse("-1", e.message.toString(), type)
        }
    }

    suspend fun download(
        savePath: String,
        fileName: String,
        init: HttpRequest.() -> Unit
    ): HttpResponse {
        return try {
            val request = HttpRequest().apply(init)
            val service = getApiService()
            // Unlike the other calls, this resolves the URL without passing baseUrl.
            val url = request.getUrl()
            val headers = request.header
            val get = service.get(url, headers)
            get.use { responseBody ->
                responseBody.byteStream().use {
                    // The whole body is read into memory before it is written, and any existing
                    // file at that path is replaced.
                    File(savePath, fileName).writeBytes(it.readBytes())
                }
            }
            // Success is reported through errorResponse with code "0", since this call has no
            // typed body to return.
            errorResponse("0", "success", HttpResponse::class.java)
        } catch (e: Exception) {
            errorResponse("-1", e.message.toString(), HttpResponse::class.java)
        }
    }

    /**
     * On failure this returns the exception message, or "null", in place of the body.
     */
    suspend fun fetchString(init: HttpRequest.() -> Unit): String {
        return try {
            val request = HttpRequest().apply(init)
            val service = getApiService()
            val url = request.getUrl(baseUrl)
            val headers = request.header
            val get = service.get(url, headers)
            get.string()
        } catch (e: Exception) {
            e.message.toString()
        }
    }
}
