package com.mt.jxf.ui.mine

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.sdk.JxfSdk
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The betting server at a MockWebServer, reached through the module's stored main API URL, and
 * the screens opened as the app opens them: by their ARouter route, the started intent launched.
 */
class BetScreens {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val answers = ConcurrentHashMap<String, String>()
    /** Each request the app sent: its path and its decrypted envelope (token, `data`, ...). */
    val sent = CopyOnWriteArrayList<Pair<String, JSONObject?>>()

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringBefore('?').removePrefix("/")
                val body = request.body.readUtf8()
                val data = runCatching {
                    JSONObject(AESUtil.getInstance().decryptDefault(
                        URLDecoder.decode(body.substringAfter("requestData="), "UTF-8")))
                }.getOrNull()
                sent += path to data
                val answer = answers[path] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(Gson().toJson(mapOf("responseData" to AESUtil.getInstance().encryptDefault(answer))))
            }
        }
    }

    /** Answers [path] (e.g. "jxf/v1/getTotalBalance") with code 10000 and [data] (JSON). */
    fun answer(path: String, data: String, code: String = "10000", message: String = "ok") {
        answers[path] = """{"code":"$code","message":"$message","data":$data}"""
    }

    fun start(): BetScreens {
        server.start()
        // The module's stored server, taken up as the app takes up a checked domain.
        ApiUtils.setRemoteMainApiUrl(server.url("/").toString())
        ApiUtils.setAliDomains(listOf(server.hostName))
        RepositoryManager.getInstance().initRetrofits(ApiUtils.remoteMainApiUrl)
        // The host starts the betting module again now that a server is stored, as on a later
        // launch (on the first, the built-in encrypted server can't be read here and its start
        // stops before Fresco, which the SimpleDraweeView screens need).
        var failure: Throwable? = null
        JxfSdk.init(app) { failure = it }
        failure?.let { throw AssertionError("betting module did not start", it) }
        openRoutes()
        return this
    }

    fun stop() = server.shutdown()

    /**
     * ARouter finds its route tables by scanning the app's dex, which the JVM doesn't have: the
     * committed root is loaded as the scan loads it, into the router of this test's application.
     */
    @Suppress("UNCHECKED_CAST")
    private fun openRoutes() {
        ARouter.init(app)
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        fun index(name: String) = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<String, Any>
        fun load(name: String) = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$$name").getDeclaredConstructor().newInstance()
        val groups = index("groupsIndex")
        if (!groups.containsKey("mine")) {
            for (root in listOf("arouterapi", "app", "sport")) {
                (load("Root\$\$$root") as IRouteRoot).loadInto(groups as MutableMap<String, Class<out IRouteGroup>>)
            }
            (load("Providers\$\$arouterapi") as IProviderGroup).loadInto(index("providersIndex") as MutableMap<String, RouteMeta>)
        }
        router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    }

    /** Navigates [postcard] as the app does and launches the activity it started. */
    fun <A : Activity> open(postcard: Postcard): A {
        postcard.navigation()
        // ARouter runs its interceptors on its own thread, then starts the activity on the main one.
        waitUntil("${postcard.path} started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun open(path: String): Activity = open(ARouter.getInstance().build(path))

    /** Runs the main looper until [done] holds (requests answer on other threads). */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; sent: ${sent.map { it.first }}")
            // A frame's worth of the main looper's clock, so posted layout passes run too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The `data` of the last request sent to [path], once it has been sent. */
    fun dataSent(path: String): JSONObject {
        waitUntil("a request to $path") { sent.any { it.first == path } }
        return sent.last { it.first == path }.second!!.optJSONObject("data") ?: JSONObject()
    }

    fun requested(path: String) = sent.any { it.first == path }

    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
