package com.norvonor.sport

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.norvonor.runtime.AppServer
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The sport's servers as its screens reach them: the app's runtime and SDK
 * ([AppServer.startApp]), every SDK base URL on one MockWebServer answering by path. The app
 * server's paths (under common/sport/) answer in its AES envelope, the platforms' in plain JSON.
 */
class SportHarness {

    val appServer = AppServer(ConcurrentHashMap())
    lateinit var sdk: SdkTestEnvironment

    /** Answers by path prefix (without the leading slash); the longest matching key wins. */
    val answers = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    fun start(): SportHarness {
        sdk = appServer.startApp()
        sdk.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path.orEmpty().removePrefix("/")
                val body = answers.entries.filter { path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
                    ?: return MockResponse().setResponseCode(404)
                val sent = if (path.startsWith("common/sport/")) {
                    JSONObject().put("responseData", AESUtil.getInstance().encrypt(body)).toString()
                } else body
                return MockResponse().setHeader("Content-Type", "application/json").setBody(sent)
            }
        }
        return this
    }

    /** View models made here are cleared at [stop], as their screen's store clears them. */
    private val store = ViewModelStore()

    /** A screen's view model as its store holds it, made by [create] (its committed factory). */
    inline fun <reified T : ViewModel> viewModel(noinline create: () -> T): T = viewModel(T::class.java, create)

    fun <T : ViewModel> viewModel(type: Class<T>, create: () -> T): T =
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
        })[type]

    fun stop() {
        store.clear()
        DataManager.resetAll()
        DataManager.resetPlatform()
        appServer.server.shutdown()
        sdk.stop()
    }

    val baseUrl: String get() = sdk.baseUrl()

    /** Runs the main looper until [done] holds. */
    fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out; requests: ${paths()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    fun paths(): List<String> = requests.map { it.path.orEmpty().substringBefore('?') }

    fun body(path: String): String = requests.last { it.path.orEmpty().substringBefore('?') == path }.body.clone().readUtf8()

    /** The decrypted request data an app-server call sent. */
    fun appRequest(path: String): String {
        val form = body(path)
        return AESUtil.getInstance().decrypt(URLDecoder.decode(form.substringAfter("requestData="), "UTF-8"))
    }
}
