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
import com.selsatec.android.AppManager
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
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The host's servers on this machine: one MockWebServer answering the API (the stored
 * `server_http_url`, under /prod-api/), the websocket URL and the DoH TXT look-up
 * (`doh_server_url`, under /resolve), each by path.
 */
class HostServer {
    val server = MockWebServer()
    /** Answers by path (without the query): "/prod-api/sys/get/nickname" to its JSON. */
    val answers = HashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    /** The DoH answer's TXT data; none gives an empty answer. */
    var txtDomains: String? = null

    fun start(): HostServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.requestUrl!!.encodedPath
                if (path == "/resolve") {
                    val answer = txtDomains?.let { """[{"name":"x","type":16,"data":"\"$it\""}]""" } ?: "[]"
                    return MockResponse().setBody("""{"Status":0,"Answer":$answer}""")
                }
                val body = answers[path] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        // the API's HTTP-DNS (OkHttpDns) refuses 127.0.0.1 as a poisoned answer: another loopback address
        server.start(InetAddress.getByName(HOST), 0)
        // a new process: no screen of an earlier start on the activity stacks or still listening on the app's event bus,
        // no domain list from an earlier start, nobody signed in
        val open = AppManagerXQ::class.java.getDeclaredField("activities").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (open.get(AppManagerXQ.getInstance()) as MutableList<Activity>).clear()
        (AppManager::class.java.getDeclaredField("activityStack").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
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
        return this
    }

    fun shutdown() = server.shutdown()

    /** The requests made to [path] so far. */
    fun sent(path: String) = requests.filter { it.requestUrl!!.encodedPath == path }

    companion object {
        const val HOST = "127.0.0.2"

        /** Runs the main looper until [done] holds (the app's requests come back on it). */
        fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Waits for the app to start an activity of class [cls] (passing over others) and gives its intent. */
        fun nextStarted(cls: Class<*>, timeoutMs: Long = 20_000): Intent {
            val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            var next: Intent? = null
            idleUntil(timeoutMs) {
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

        /** The text of the last toast shown (utilcode's ToastUtils puts it in its own view). */
        fun latestToast(): String? {
            val toast = ShadowToast.getLatestToast() ?: return null
            val view = toast.view
            if (view is TextView) return view.text.toString()
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) (view.getChildAt(i) as? TextView)?.let { return it.text.toString() }
            }
            return ShadowToast.getTextOfLatestToast()
        }
    }
}
