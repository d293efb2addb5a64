package com.mt.jxf.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.sdk.JxfSdk
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.network.utils.AESUtil as RuntimeAES
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The betting module's servers and screens as the app opens them. One MockWebServer stands behind
 * the module's stored main API URL (and its FTP hosts, AliDNS and the sport SDK's base URLs):
 * betting paths answer the JSON set for them AES-wrapped (in the sport runtime's own cipher when
 * its client asked), the sport SDK's paths answer [plain] bodies by prefix, AliDNS's `/resolve`,
 * the FTP `config.json` and the health check answer by themselves; other paths get [otherwise]
 * or a 404. Screens open by their ARouter route and the started intent is launched.
 */
class BettingScreens {
    val app: Application = ApplicationProvider.getApplicationContext()
    val server = MockWebServer()
    /** Betting answers by path (leading slash or not): the plain JSON (code, message, data). */
    val answers = ConcurrentHashMap<String, String>()
    /** Sport SDK answers by path prefix (without the leading slash), sent as they are. */
    val plain = ConcurrentHashMap<String, String>()
    /** The `data` every unanswered betting path gets with code 10000; null: a 404. */
    var otherwise: String? = null
    /**
     * False: the sport runtime's client is answered in the module's cipher too, which it can't read
     * (as the sport pages' tests always had it: once the runtime reads the maintenance switch, the FB
     * page's list gets an EventsAndMarketsExpandItem, for which its adapter has no layout).
     */
    var runtimeCipher = true
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val controllers = CopyOnWriteArrayList<ActivityController<*>>()

    fun url(): String = server.url("/").toString()

    /** Answers [path] (e.g. "/jxf/v1/getTotalBalance") with [code] and [data] (JSON text). */
    fun answer(path: String, data: String, code: String = "10000", message: String = "ok") {
        answers[key(path)] = """{"code":"$code","message":"$message","data":$data}"""
    }

    fun start(): BettingScreens {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.requestUrl!!.encodedPath
                val answer = answers[key(path)] ?: answers[path]
                return when {
                    path == "/resolve" -> MockResponse().setBody(
                        """{"Status":0,"Answer":[{"name":"api","type":16,"data":"\"${url()}\""}]}""")
                    path == "/APP/config/config.json" -> MockResponse().setBody("""{"captchaId":"cid","ftpDomains":[]}""")
                    answer != null -> wrapped(answer, request)
                    path == "/jxf/app/getHealthCheck" -> wrapped("""{"code":"10000","message":"ok"}""", request)
                    else -> plain.entries.filter { key(path).startsWith(it.key) }.maxByOrNull { it.key.length }
                        ?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it.value) }
                        ?: otherwise?.let { wrapped("""{"code":"10000","message":"ok","data":$it}""", request) }
                        ?: MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        val url = url()
        RepositoryManager.aliDnsUrl = url
        ApiUtils.setLocalFtps(listOf(url))
        ApiUtils.setMainFtpUrl(url)
        ApiUtils.setRemoteMainApiUrl(url)
        // the module's HTTP-DNS domain list (its client resolves these hosts through it)
        ApiUtils.setAliDomains(listOf(server.hostName))
        // The module reads its stored URL when its clients are made (at the first call, or after the
        // start's domain check); the clients outlive one test here, so they are made again.
        RepositoryManager.getInstance().initRetrofits(ApiUtils.remoteMainApiUrl)
        RepositoryManager.getInstance().initFallbackRetrofit()
        for (type in BaseUrlType.entries) App.setBaseUrl(type, url)
        // The host starts the betting module again now that a server is stored, as on a later launch
        // (on the first, the built-in encrypted server can't be read here and its start stops early).
        // ARouter starts once a process and keeps that start's application; each test here is a new
        // application, so the module's start below starts ARouter again, as in a new process.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.set(null, false)
        // As in a new process, no platform's data manager is built yet (they outlive a test here).
        DataManager.resetAll()
        DataManager.resetPlatform()
        var failure: Throwable? = null
        JxfSdk.init(app) { failure = it }
        failure?.let { throw AssertionError("betting module did not start", it) }
        // FileProvider keeps each authority's roots for the process; each test's app has new folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return this
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
    }

    /** Answers in the cipher the request came in: the sport runtime's client encrypts with its own IV. */
    private fun wrapped(plain: String, request: RecordedRequest): MockResponse {
        val sent = form(request)
        val runtime = runtimeCipher && sent.isNotEmpty() && runCatching { AESUtil.getInstance().decryptDefault(sent) }.getOrNull()?.startsWith("{") != true
        val body = if (runtime) RuntimeAES.getInstance().encrypt(plain) else AESUtil.getInstance().encryptDefault(plain)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(mapOf("responseData" to body)))
    }

    private fun form(request: RecordedRequest) =
        URLDecoder.decode(request.body.clone().readUtf8().substringAfter("requestData=", ""), "UTF-8")

    /** Opens [path] as the app does and launches the activity it started. */
    fun open(path: String, extras: Postcard.() -> Unit = {}): Activity = open(ARouter.getInstance().build(path).apply(extras))

    /** Navigates [postcard] as the app does (interceptors on ARouter's thread) and launches what it started. */
    fun open(postcard: Postcard): Activity {
        postcard.navigation(app)
        waitUntil("${postcard.path} started", frames = false) { shadowOf(app).peekNextStartedActivity() != null }
        return launchNext()
    }

    /** Launches the next activity the app started (Robolectric doesn't start it by itself). */
    fun launchNext(): Activity = launch(shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started"))

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until [done] holds (answers come back on it): in [frames] (its clock moves,
     * as posted layout passes and delayed work need), or without moving its clock.
     */
    fun waitUntil(what: String = "condition", frames: Boolean = true, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; requests: ${paths()}")
            if (frames) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) else idle()
            Thread.sleep(10)
        }
        idle()
    }

    /** The paths requested so far, in order ("/jxf/v1/getTotalBalance"). */
    fun paths(): List<String> = requests.map { it.requestUrl!!.encodedPath }

    fun requested(path: String) = paths().any { key(it) == key(path) }

    /** The decrypted envelopes (token, `data`, ...) of every request sent to [path]. */
    fun allSent(path: String): List<JSONObject> = requests.filter { key(it.requestUrl!!.encodedPath) == key(path) }.map(::decrypted)

    /** The decrypted envelope of the last request sent to [path], once it has been sent. */
    fun sent(path: String): JSONObject {
        waitUntil("a request to $path") { requested(path) }
        return allSent(path).last()
    }

    /** The `data` the app sent to [path] (the last request there, or its whole body without one), once sent. */
    fun dataSent(path: String): JSONObject = sent(path).let { it.optJSONObject("data") ?: it }

    private fun decrypted(request: RecordedRequest): JSONObject {
        val form = form(request)
        val text = runCatching { AESUtil.getInstance().decryptDefault(form) }.getOrNull()?.takeIf { it.startsWith("{") }
            ?: runCatching { RuntimeAES.getInstance().decrypt(form) }.getOrNull()?.takeIf { it.startsWith("{") }
            ?: request.body.clone().readUtf8()
        return runCatching { JSONObject(text) }.getOrNull() ?: JSONObject().put("raw", text)
    }

    private fun key(path: String) = path.removePrefix("/")

    /** Scrolls the scrolling views around [view] until it shows whole, as a user swipes to it; [view]. */
    fun <V : View> swipeTo(view: V): V {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
        return view
    }

    /** Every text shown under [root] (visible views only). */
    fun texts(root: View): List<String> {
        if (root.visibility != View.VISIBLE) return emptyList()
        val own = if (root is TextView) listOf(root.text.toString()) else emptyList()
        return own + if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
    }

    /** [root] and every view under it. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Every fragment of [activity], nested ones included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::walk)
        return activity.supportFragmentManager.fragments.flatMap(::walk)
    }

    /** The text of the latest toast: its own text, or the texts of the custom view it shows. */
    fun toast(): String? {
        idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: toast.view?.let { texts(it).joinToString("") }
    }
}

fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!
