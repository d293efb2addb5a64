package com.welvarix.sport.sdk.core.testing

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.sdk.JxfSdk
import com.mt.jxf.sdk.bridge.AppSdkInitializer
import com.mt.jxf.sdk.initializer.SdkRuntimeEnsure
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.data.ServiceLocator
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/**
 * The sport SDK as the app has it: the manifest's application (CoreApplicationLike) starts it with
 * JxfSdk.init, whose Hilt component builds App and the runtime; every server base URL is then
 * pointed at [server] through App.setBaseUrl, the SDK's own setting.
 */
class SdkTestEnvironment(
    val product: ProductIdentifier = ProductIdentifier.JXF,
) {
    val application: Application = ApplicationProvider.getApplicationContext()
    private val queue = QueueDispatcher().apply { setFailFast(true) }
    private val routes = java.util.concurrent.ConcurrentHashMap<String, MockResponse>()

    /**
     * Answers a request whose path starts with a routed prefix with that route's answer, any other
     * from its queue; with the queue empty it answers 404 at once instead of waiting.
     */
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                routes.entries.firstOrNull { request.path!!.startsWith(it.key) }?.value ?: queue.dispatch(request)
        }
    }
    lateinit var app: App
        private set

    fun start(): SdkTestEnvironment {
        server.start()
        startAsANewProcess()
        check(App.productIdentifier == product) { "the app starts the SDK for ${App.productIdentifier}" }
        app = App.get()
        for (type in BaseUrlType.entries) App.setBaseUrl(type, baseUrl())
        return this
    }

    /**
     * A new process on the same device: what the SDK keeps in memory of its servers is gone, so
     * whatever it knows of them comes from storage.
     */
    fun restartProcess() {
        forgetUrlCache()
    }

    fun stop() {
        server.shutdown()
    }

    /** The server's root, ending in a slash, as the SDK stores base URLs. */
    fun baseUrl(): String = server.url("/").toString()

    /** Answers every request under [pathPrefix] with [json], for calls the SDK sends at once. */
    fun route(pathPrefix: String, json: String) {
        routes[pathPrefix] = MockResponse().setHeader("Content-Type", "application/json").setBody(json)
    }

    fun enqueueJson(json: String, code: Int = 200) {
        queue.enqueueResponse(MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(json))
    }

    /** An app-server answer in the AES envelope the app server sends. */
    fun enqueueEncrypted(json: String) {
        val envelope = App.get().gson.toJson(mapOf("responseData" to AESUtil.getInstance().encrypt(json)))
        enqueueJson(envelope)
    }

    /** An OB answer: the payload JSON as Base64 text in `data`, as the OB server sends it. */
    fun enqueueObBase64(json: String) {
        val payload = android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.NO_WRAP)
        enqueueJson("{\"code\":\"0000000\",\"msg\":\"ok\",\"data\":\"$payload\",\"ts\":1}")
    }

    /** The paths of every request received and not yet taken. */
    fun drainPaths(): List<String> =
        generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path!! }.toList()

    fun takeRequest(): RecordedRequest =
        server.takeRequest(5, TimeUnit.SECONDS) ?: throw AssertionError("the SDK sent no request")

    /**
     * Runs [block] off the main thread and keeps the paused main looper going meanwhile, so code
     * that hops to Dispatchers.Main finishes.
     */
    fun <T> await(block: suspend () -> T): T = runBlocking {
        val result = async(Dispatchers.IO) { withTimeout(10_000) { block() } }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        result.await()
    }

    /**
     * The app's start (CoreApplicationLike.onCreate -> JxfSdk.init) as a test's new install has
     * it: the betting module has no stored server yet, so the SDK's setup stops there. The module's
     * server is stored (ApiUtils' main API URL, which the start hands the SDK) and the start runs
     * again, as on the next launch.
     *
     * Robolectric keeps static state between the tests of one JVM while each test has a new
     * application: when the runtime was started for an earlier test's application, this
     * application's start skipped it, and App, the runtime and the stores are that test's. Each
     * test is a new install in a new process: those are dropped first, so this application's Hilt
     * component builds them.
     */
    private fun startAsANewProcess() {
        if (runCatching { com.norvonor.runtime.app }.getOrNull() !== application) {
            ShadowMMKV.reset()
            val container = com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector.container
            container.javaClass.getDeclaredField("dataStoreInstances").apply { isAccessible = true }
                .let { (it.get(container) as MutableMap<*, *>).clear() }
            for ((owner, field) in listOf(
                App::class.java to "instance",
                ServiceLocator::class.java to "INSTANCE",
                com.norvonor.runtime.QYApp::class.java to "instance",
                com.norvonor.runtime.components.network.QYServiceLocator::class.java to "instance",
            )) owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            SdkRuntimeEnsure::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(null, false)
            forgetUrlCache()
            Class.forName("com.welvarix.sport.sdk.core.network.interceptor.IMCrawlerTokenInterceptor")
                .getDeclaredField("_headers").apply { isAccessible = true }.set(null, ArrayList<Any>())
        }
        AppSdkInitializer::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(null, false)
        // The module's settings store, as its start opens it.
        KeyValueUtils.init(application, KeyValueType.ALL, "jxf_mmkv")
        ApiUtils.setRemoteMainApiUrl(baseUrl())
        var failure: Throwable? = null
        JxfSdk.init(application) { failure = it }
        failure?.let { throw AssertionError("the app's start failed", it) }
    }

    private fun forgetUrlCache() {
        val urlCache = com.welvarix.sport.sdk.core.common.secret.DomainUrlCache.instance
        com.welvarix.sport.sdk.core.common.secret.DomainUrlCache::class.java.getDeclaredField("urlCache")
            .apply { isAccessible = true }.let { (it.get(urlCache) as MutableMap<*, *>).clear() }
    }
}
