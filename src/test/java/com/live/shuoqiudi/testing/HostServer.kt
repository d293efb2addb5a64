package com.live.shuoqiudi.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.activity.ActivityLoginNew
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.utils.AppManagerXQ
import com.live.shuoqiudi.utils.ServiceXQ
import com.hwangjr.rxbus.RxBus
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.live.shuoqiudi.http.AliDnsDohTxtClient
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.http.DomainResolver
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import android.view.View
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.XQ
import okhttp3.WebSocketListener
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The host's servers on this machine: one MockWebServer answering the API (ApiLoader's stored
 * `server_http_url`, under /prod-api/), the websocket URL (an upgrade goes to [ws]) and the DoH TXT
 * look-up (`doh_server_url`, under /resolve), each by path; other paths get a 404.
 */
class HostServer {
    val server = MockWebServer()
    /**
     * Answers by path: "/prod-api/sys/get/nickname" to its JSON; a key "path?name=value&..." answers
     * only requests with those query values (the longest key that fits wins).
     */
    val answers = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    /** The DoH answer's TXT data; none gives an empty answer. */
    var txtDomains: String? = null
    /** The websocket's other end: an upgrade request is answered with it. */
    var ws: WebSocketListener? = null

    fun start(domainPicked: Boolean = false): HostServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val url = request.requestUrl!!
                val path = url.encodedPath
                if ("websocket".equals(request.getHeader("Upgrade"), true)) {
                    return ws?.let { MockResponse().withWebSocketUpgrade(it) } ?: MockResponse().setResponseCode(404)
                }
                val body = answers.entries.sortedByDescending { it.key.length }.firstOrNull { (key, _) ->
                    key.substringBefore('?') == path && key.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
                        .all { url.queryParameter(it.substringBefore('=')) == it.substringAfter('=') }
                }?.value
                if (body == null && path == "/resolve") {
                    val answer = txtDomains?.let { """[{"name":"x","type":16,"data":"\"$it\""}]""" } ?: "[]"
                    return MockResponse().setBody("""{"Status":0,"Answer":$answer}""")
                }
                if (body == null) return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        // the API's HTTP-DNS (OkHttpDns) refuses 127.0.0.1 as a poisoned answer: another loopback address
        server.start(InetAddress.getByName(HOST), 0)
        // a new process: no screen of an earlier start still listening on the app's event bus,
        // no domain list from an earlier start, nobody signed in
        val open = AppManagerXQ::class.java.getDeclaredField("activities").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (open.get(AppManagerXQ.getInstance()) as MutableList<Activity>).clear()
        // (screens and their fragments, e.g. a match chat list that signs out when its centre call fails)
        val byType = com.hwangjr.rxbus.Bus::class.java.getDeclaredField("subscribersByType").apply { isAccessible = true }
        val target = com.hwangjr.rxbus.entity.SubscriberEvent::class.java.getDeclaredField("target").apply { isAccessible = true }
        (byType.get(RxBus.get()) as Map<*, Set<*>>).values.flatten().map { target.get(it) }
            .filter { it is Activity || it is androidx.fragment.app.Fragment }.distinct()
            .forEach { runCatching { RxBus.get().unregister(it) } }
        DomainResolver.domains = arrayOf()
        ServiceXQ.getInstance().logout()
        AliDnsDohTxtClient.setDohServerUrl("http://$HOST:${server.port}/resolve")
        ApiLoader.updateServerUrls("http://$HOST:${server.port}/prod-api/", "ws://$HOST:${server.port}/prod-api/ws/")
        // [domainPicked]: as after the splash's DomainResolver.setCurrentDomain, which stores the servers'
        // host beside their URLs (the Host header); else none yet, as before the first start picks one
        if (domainPicked) SharedPreferencesUtil.putString(XQ.getApplication(), "CurrentDomain", "$HOST:${server.port}")
        return this
    }

    fun url(path: String) = server.url(path).toString()

    fun shutdown() = server.shutdown()

    /** The requests made to [path] so far ("/prod-api/match/detail"). */
    fun sent(path: String) = requests.filter { it.requestUrl!!.encodedPath == path }

    companion object {
        const val HOST = "127.0.0.2"

        /**
         * Runs the main looper until [done] holds (the app's answers come back on it): in [frames] (its
         * clock moves on with each, so the screens' delayed tasks and animations run too), or without
         * moving its clock.
         */
        fun waitUntil(what: String = "condition", timeoutMs: Long = 20_000, frames: Boolean = true, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!runCatching(done).getOrDefault(false)) {
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                if (frames) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Waits for the app to start an activity of class [cls] (passing over others) and gives its intent. */
        fun nextStarted(cls: Class<*>, timeoutMs: Long = 20_000): Intent {
            val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            var next: Intent? = null
            waitUntil("a started ${cls.simpleName}", timeoutMs, frames = false) {
                next = app.nextStartedActivity
                next?.component?.className == cls.name
            }
            return next!!
        }

        /** The program's start: the launcher (splash) until it opens the main screen. */
        fun startMain(host: HostServer): ActivityScenario<MainActivity> {
            host.answers.putIfAbsent("/prod-api/sys/get/nickname", """{"code":"0","name":"Swift Falcon"}""")
            host.answers.putIfAbsent("/prod-api/iptv/getIptvConfig", """{"code":"0","list":{"param_value":"1"}}""")
            val context = ApplicationProvider.getApplicationContext<Context>()
            ActivityScenario.launch<Activity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            return ActivityScenario.launch(nextStarted(MainActivity::class.java))
        }

        /** The log-in screen as the main screen opens it: the "my" tab while logged out. */
        fun openLogin(host: HostServer): ActivityScenario<ActivityLoginNew> {
            startMain(host).onActivity {
                it.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.nav_my
            }
            return ActivityScenario.launch(nextStarted(ActivityLoginNew::class.java))
        }

        /** The text of the last toast: made with makeText, or in its own view (utilcode's ToastUtils). */
        fun toast(): String? {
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
