package com.live.shuoqiudi.modules

import android.os.Looper
import java.net.InetAddress
import com.live.shuoqiudi.http.AliDnsDohTxtClient
import com.live.shuoqiudi.http.ApiLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/**
 * A server on MockWebServer; [pointHost] makes it the host's, reached through the code's own
 * settings: ApiLoader's stored server URL (and its websocket URL) and the DoH server. Answers are set per path in
 * [answers]; other paths get a 404. Every request is kept in [requests].
 */
class ModulesServer {
    val server = MockWebServer()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    val answers = ConcurrentHashMap<String, String>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val body = answers[request.requestUrl!!.encodedPath]
                return if (body == null) MockResponse().setResponseCode(404)
                else MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        // Not 127.0.0.1: the host's DNS (OkHttpDns) refuses that address as a hijacked answer.
        server.start(InetAddress.getByName("127.0.0.2"), 0)
    }

    /** Makes this the host's API (ApiLoader's stored server URL), websocket and DoH server. */
    fun pointHost() = apply {
        ApiLoader.updateServerUrls(url("/prod-api/"), "ws://${server.hostName}:${server.port}/prod-api/ws/")
        AliDnsDohTxtClient.setDohServerUrl(url("/resolve"))
    }

    fun url(path: String) = server.url(path).toString()

    /** Requests to one path, in order. */
    fun calls(path: String) = requests.filter { it.requestUrl!!.encodedPath == path }

    fun shutdown() = server.shutdown()
}

/** Runs the main looper until [condition] holds (the app's requests answer on other threads). */
fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (runCatching(condition).getOrDefault(false)) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}
