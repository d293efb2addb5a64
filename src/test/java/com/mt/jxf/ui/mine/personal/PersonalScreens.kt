package com.mt.jxf.ui.mine.personal

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.Postcard
import com.google.gson.Gson
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.sdk.JxfSdk
import com.mt.jxf.core.net.utils.AESUtil
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The betting server of the personal screens' tests: one MockWebServer behind ApiUtils' stored main
 * API URL, answering each path with the JSON set for it, AES-wrapped as the server does; and the
 * screens opened by their ARouter routes, as the app opens them.
 */
object PersonalScreens {

    private val answers = ConcurrentHashMap<String, String>()
    private val sent = LinkedBlockingQueue<Pair<String, JSONObject>>()

    val server: MockWebServer by lazy {
        MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.path!!.substringBefore('?')
                    val body = request.body.readUtf8()
                    val plain = runCatching {
                        AESUtil.getInstance().decryptDefault(URLDecoder.decode(body.substringAfter("requestData="), "UTF-8"))
                    }.getOrDefault(body)
                    sent.add(path to (runCatching { JSONObject(plain) }.getOrNull() ?: JSONObject().put("raw", plain)))
                    val json = answers[path] ?: """{"code":"10000","message":"ok","data":{}}"""
                    return MockResponse().setBody(Gson().toJson(mapOf("responseData" to AESUtil.getInstance().encryptDefault(json))))
                }
            }
            start()
        }
    }

    /** Points the module's stored main API URL at the server; forgets earlier answers and requests. */
    fun start() {
        // One JVM hosts one application per test, but ARouter starts once per process: it keeps
        // the first test's application as the context it starts screens from.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, ApplicationProvider.getApplicationContext())
        answers.clear()
        sent.clear()
        ApiUtils.setRemoteMainApiUrl(server.url("/").toString())
        ApiUtils.setAliDomains(listOf(server.hostName))
        // The host starts the betting module again now that a server is stored, as on a later
        // launch (on the first one, before any server is stored, the module's start fails).
        var failure: Throwable? = null
        JxfSdk.init(ApplicationProvider.getApplicationContext()) { failure = it }
        failure?.let { throw AssertionError("betting module did not start", it) }
    }

    /** The server answers [path] with code 10000 and [data] (JSON text). */
    fun answer(path: String, data: String, code: String = "10000", message: String = "ok") {
        answers[path] = """{"code":"$code","message":"$message","data":$data}"""
    }

    /** The `data` the app sent to [path] (the latest request there), waiting for it to arrive. */
    fun sentTo(path: String): JSONObject {
        val deadline = System.currentTimeMillis() + 10_000
        var last: JSONObject? = null
        while (System.currentTimeMillis() < deadline) {
            idle()
            sent.filter { it.first == path }.lastOrNull()?.let { last = it.second }
            if (last != null) return last!!.optJSONObject("data") ?: last!!
            Thread.sleep(20)
        }
        throw AssertionError("nothing sent to $path; sent: ${sent.map { it.first }}")
    }

    fun wasSent(path: String): Boolean = sent.any { it.first == path }

    /** Opens [path] as the app does and launches the activity the route started. */
    fun <A : Activity> open(path: String, with: Postcard.() -> Unit = {}): ActivityController<A> {
        ARouter.getInstance().build(path).apply(with).navigation()
        return launchNext()
    }

    /** Launches the next activity the app started (Robolectric doesn't start it by itself). */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> launchNext(): ActivityController<A> {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            ?: throw AssertionError("no activity started")
        val cls = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper until [condition] holds, letting the network answer. */
    fun until(what: String = "condition", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** The text of the latest toast: its own text, or the message of the custom view it shows. */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }?.let { return it }
        return (toast.view?.findViewById<android.widget.TextView>(com.norvonor.sport.R.id.toast_text))?.text?.toString()
    }

    fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!
}
