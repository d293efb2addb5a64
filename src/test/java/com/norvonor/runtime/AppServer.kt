package com.norvonor.runtime

import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import java.net.URLDecoder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

/**
 * The app server the runtime's AES API talks to: each path answers an AppHttpResult envelope
 * (`code` 10000 unless given), AES-encrypted into `responseData` as the real server does.
 */
class AppServer(val answers: MutableMap<String, String>) : Dispatcher() {

    val server = MockWebServer().apply { dispatcher = this@AppServer }
    val requests = mutableListOf<RecordedRequest>()

    val baseUrl: String get() = server.url("/").toString()

    /**
     * The app's sport SDK and runtime ([SdkTestEnvironment]), with the runtime's stored app server
     * (AppConfigManager, the runtime's own base-URL setting) here.
     */
    fun startApp(): SdkTestEnvironment = SdkTestEnvironment().start().also { AppConfigManager.storeBaseUrl(baseUrl) }

    override fun dispatch(request: RecordedRequest): MockResponse {
        synchronized(requests) { requests += request }
        val path = request.path.orEmpty().removePrefix("/")
        val data = answers[path] ?: return MockResponse().setResponseCode(404)
        val envelope = if (data.startsWith("{\"code\"")) data else """{"code":"10000","message":"ok","data":$data}"""
        val body = JSONObject().put("responseData", AESUtil.getInstance().encrypt(envelope)).toString()
        return MockResponse().setBody(body)
    }

    /** The decrypted request info (token, platform, data …) sent to [path]. */
    fun requestInfo(path: String): JSONObject {
        val request = synchronized(requests) { requests.last { it.path == "/$path" } }
        val form = request.body.readUtf8()
        val encrypted = URLDecoder.decode(form.substringAfter("requestData="), "UTF-8")
        return JSONObject(AESUtil.getInstance().decrypt(encrypted))
    }

    fun paths(): List<String> = synchronized(requests) { requests.map { it.path.orEmpty() } }
}
