package com.live.shuoqiudi.matches

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.XQ
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The host's API and websocket on MockWebServer, reached through ApiLoader's stored server URLs.
 * Answers by path (after /prod-api/) with the JSON a test gives; a websocket upgrade goes to [ws].
 * The address is the IP literal: the host's HTTP-DNS refuses 127.0.0.1 as an answer.
 */
class HostServer18 : Dispatcher() {
    val server = MockWebServer()
    val answers = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    var ws: WebSocketListener? = null

    fun start(): HostServer18 {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val base = "127.0.0.1:${server.port}/prod-api/"
        ApiLoader.updateServerUrls("http://$base", "ws://${base}ws/")
        // the start's DomainResolver.setCurrentDomain stores the servers' host beside their URLs (the Host header)
        SharedPreferencesUtil.putString(XQ.getApplication(), "CurrentDomain", "127.0.0.1:${server.port}")
        // no spare hosts: a spare list another test's start stored would move the API off this server at its first 404
        SharedPreferencesUtil.putString(XQ.getApplication(), "SpareUrls", "")
        // nobody signed in: an earlier test in this JVM may have signed in
        com.live.shuoqiudi.utils.ServiceXQ.getInstance().logout()
        return this
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        requests += request
        val url = urlOf(request)
        val path = url.encodedPath.removePrefix("/prod-api/")
        if ("websocket".equals(request.getHeader("Upgrade"), true)) {
            return ws?.let { MockResponse().withWebSocketUpgrade(it) } ?: MockResponse().setResponseCode(404)
        }
        // a key "path?name=value&..." answers only requests with those query values
        val body = answers.entries.sortedByDescending { it.key.length }.firstOrNull { (key, _) ->
            key.substringBefore('?') == path && key.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
                .all { url.queryParameter(it.substringBefore('=')) == it.substringAfter('=') }
        }?.value ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }

    /** The requests made to [path] so far. */
    fun sent(path: String) = requests.map(::urlOf).filter { it.encodedPath == "/prod-api/$path" }

    /** The URL asked for, from the request line (the app may send an empty Host header). */
    private fun urlOf(request: RecordedRequest) = "http://127.0.0.1${request.path}".toHttpUrl()

    fun stop() = server.shutdown()

    companion object {
        /**
         * Runs the main looper until [done] holds (answers come back on it), at most [ms]; its
         * clock moves on with each round, so the screens' delayed tasks and animations run too.
         */
        fun waitFor(ms: Long = 10_000, what: String = "condition", done: () -> Boolean) {
            val end = System.currentTimeMillis() + ms
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                Thread.sleep(20)
            }
        }

        /** The text of the last toast, whether made with makeText or with its own text view. */
        fun lastToast(): String? {
            shadowOf(Looper.getMainLooper()).idle()
            val toast = ShadowToast.getLatestToast() ?: return null
            return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: toast.view?.let { texts(it).joinToString("") }
        }

        /** The texts of the shown TextViews with [id] (any id when null) under [view]. */
        fun texts(view: View, id: Int? = null): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val own = if (view is TextView && (id == null || view.id == id)) listOf(view.text.toString()) else emptyList()
            return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) } else emptyList()
        }
    }
}
