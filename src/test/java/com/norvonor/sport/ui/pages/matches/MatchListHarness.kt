package com.norvonor.sport.ui.pages.matches

import android.os.Looper
import com.norvonor.runtime.AppServer
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreInjectionContainer
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The match list's servers and view model as the screen gets them: the runtime's app server (its
 * AES API) and one platform server answering by path, the app's SDK and runtime with their base URLs pointed at the servers, and the list's view model made by
 * its committed factory, with the platform the screen gives it.
 */
class MatchListHarness(private val platform: PlatformIdentifier) {

    val appServer = AppServer(ConcurrentHashMap())
    lateinit var sdk: SdkTestEnvironment
    lateinit var model: MatchListViewModel

    /** The platform server's answers: the first whose key the path starts with (after its slash). */
    val answers = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    /** How long the platform server takes to send each answer's body. */
    @Volatile var answerDelayMs = 0L
    val results = CopyOnWriteArrayList<Success>()
    private val collecting = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    fun start(): MatchListHarness {
        sdk = appServer.startApp()
        // The local copies the SDK keeps of earlier answers live as long as the process; a test is a new one.
        DataStoreManager.dataStoreInstances.clear()
        DataStoreInjectionContainer::class.java.getDeclaredField("dataStoreInstances").apply { isAccessible = true }
            .let { (it.get(DateStoreInjector.container) as MutableMap<*, *>).clear() }
        App.get().updateLoginState(true)
        for (type in TokenType.entries) App.appDataSource.saveAuthorizationCode(platform, "token-$platform", type)
        // The IM crawler's server comes from storage, as the host stores it after sign-in.
        if (platform == PlatformIdentifier.IM_CRAWLER) App.appDataSource.saveBaseUrl(platform, sdk.baseUrl())
        sdk.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path.orEmpty().removePrefix("/")
                val body = answers.entries.filter { path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
                    ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
                    .setBodyDelay(answerDelayMs, java.util.concurrent.TimeUnit.MILLISECONDS)
            }
        }
        DataManager.setCurrentPlatform(platform)
        val serviceLocator = QYServiceLocator::class.java.getDeclaredField("instance")
            .apply { isAccessible = true }.get(null) as QYServiceLocator
        model = MatchListViewModel_Factory.newInstance(CoroutinesDispatcherProvider(), serviceLocator)
        model.platformName = platform.name
        collecting.launch { model.uiForDisplay.collect { state -> state.showSuccess?.let { results += it.content } } }
        return this
    }

    fun stop() {
        collecting.cancel()
        model.onCleared()
        DataManager.resetAll()
        appServer.server.shutdown()
        sdk.stop()
    }

    /** Waits, running the main looper, for the first result that [pick] finds something in. */
    fun <T : Any> await(pick: (Success) -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            results.firstNotNullOfOrNull(pick)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        throw AssertionError("no such result; requests: ${paths()}; results: $results")
    }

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

    companion object {
        /** An OB answer: the payload JSON as Base64 text in `data`, as the OB server sends it. */
        fun obBase64(json: String): String {
            val payload = android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.NO_WRAP)
            return "{\"code\":\"0000000\",\"msg\":\"ok\",\"data\":\"$payload\",\"ts\":1}"
        }

        /** An app-server answer in the AES envelope the SDK's app API reads. */
        fun encrypted(json: String): String =
            JSONObject().put("responseData", AESUtil.getInstance().encrypt(json)).toString()
    }
}
