package com.mt.jxf.ui.sport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.sdk.JxfSdk
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The betting screens as the app opens them, in the manifest's application: ARouter's route
 * tables (on a device found by its dex scan, here registered as its auto-register plugin does),
 * the betting server on a MockWebServer through the module's stored main API URL (answers in its
 * AES envelope), the sport SDK's servers on the same MockWebServer through App.setBaseUrl.
 */
class BettingScreens {

    val app: Application = ApplicationProvider.getApplicationContext()
    val server = MockWebServer()

    /** Betting answers by path (without the leading slash): plain JSON, sent AES-wrapped. */
    val answers = ConcurrentHashMap<String, String>()
    /** Sport platform answers by path prefix, sent as they are. */
    val plain = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val controllers = mutableListOf<ActivityController<*>>()

    fun start(): BettingScreens {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path.orEmpty().removePrefix("/").substringBefore('?')
                answers[path]?.let {
                    return MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(Gson().toJson(mapOf("responseData" to AESUtil.getInstance().encryptDefault(it))))
                }
                val body = plain.entries.filter { path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
                    ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        server.start()
        val url = server.url("/").toString()
        ApiUtils.setRemoteMainApiUrl(url)
        // the main screen's start reads its config from the FTP hosts (plain JSON list)
        ApiUtils.setLocalFtps(listOf(url))
        ApiUtils.setMainFtpUrl(url)
        ApiUtils.setAliDomains(listOf(server.hostName))
        // The application's start ran before the test could store the server (its JxfSdk.init
        // then found no usable main API URL); the module is started again as the host starts it.
        JxfSdk.init(app)
        // As the splash screen does once it has picked the API domain.
        RepositoryManager.getInstance().initRetrofits(ApiUtils.remoteMainApiUrl)
        for (type in BaseUrlType.entries) App.setBaseUrl(type, url)
        registerRoutes()
        return this
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
    }

    /**
     * ARouter's route tables: on a device its start finds them by scanning the APK's dex files
     * (or its auto-register plugin lists them); on the JVM there is no dex, so the roots are
     * registered as the plugin registers them. ARouter keeps the context and handler of its first
     * start for the process; each test is a new application.
     */
    private fun registerRoutes() {
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        val register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
            .getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        for (name in listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Root\$\$sport")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$name")
        }
        router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    }

    /** Opens [path] from the app as a screen does, and launches the activity it started. */
    fun open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): Activity {
        ARouter.getInstance().build(path).also(extras).navigation(app)
        val started: Intent = shadowOf(app).nextStartedActivity ?: error("$path started nothing")
        return launch(started)
    }

    fun launch(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds. */
    fun awaitUntil(what: String = "condition", done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; requests: ${paths()}")
            idle()
            Thread.sleep(10)
        }
    }

    /** Runs frames (the clock moves, as posted and delayed work needs) until [done] holds. */
    fun frames(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; requests: ${paths()}")
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    /** Every fragment of [activity], nested ones included. */
    fun fragments(activity: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> {
        fun walk(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::walk)
        return activity.supportFragmentManager.fragments.flatMap(::walk)
    }

    /** [root] and every view under it. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun paths(): List<String> = requests.map { it.path.orEmpty().substringBefore('?') }

    /** The decrypted request data a betting call sent to [path]. */
    fun sent(path: String): String {
        val form = requests.last { it.path.orEmpty().substringBefore('?') == path }.body.clone().readUtf8()
        return AESUtil.getInstance().decryptDefault(URLDecoder.decode(form.substringAfter("requestData="), "UTF-8"))
    }

    /** Every text shown under [root] that is on screen. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
