package com.norvonor.sport.ui.pages.detail

import android.os.Looper
import com.norvonor.runtime.AppServer
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import com.welvarix.sport.sdk.core.testing.ShadowMMKV
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/**
 * The detail screens' servers as they get them: the runtime's app server (its AES API) and the
 * platform servers answering by path, the app's SDK and runtime with their base URLs pointed at the servers, logged in to [platform].
 */
class DetailHarness(private val platform: PlatformIdentifier) {

    val appServer = AppServer(ConcurrentHashMap())
    lateinit var sdk: SdkTestEnvironment

    /** The platform servers' answers: the longest key the path (after its slash) starts with. */
    val answers = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    fun start(): DetailHarness {
        sdk = appServer.startApp()
        App.get().updateLoginState(true)
        for (type in TokenType.entries) App.appDataSource.saveAuthorizationCode(platform, "token-$platform", type)
        sdk.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path.orEmpty().removePrefix("/")
                val body = answers.entries.filter { path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
                    ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        DataManager.setCurrentPlatform(platform)
        return this
    }

    fun stop() {
        forgetStoredCopies()
        DataManager.resetAll()
        appServer.server.shutdown()
        sdk.stop()
    }

    /**
     * The SDK's cache-file stores and the MMKV test double keep their data for the life of the
     * process; the next test is a new install, so it must not find this test's stored copies
     * (menus, pages, markets) or favourites there.
     */
    private fun forgetStoredCopies() {
        runBlocking { DataStoreManager.clearAllDataStoreCache() }
        ShadowMMKV.reset()
    }

    val serviceLocator: QYServiceLocator
        get() = QYServiceLocator::class.java.getDeclaredField("instance")
            .apply { isAccessible = true }.get(null) as QYServiceLocator

    /** An OB answer: the payload as Base64 text in `data`, as the OB server sends it. */
    fun obBase64(json: String): String {
        val payload = android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.NO_WRAP)
        return "{\"code\":\"0000000\",\"msg\":\"ok\",\"data\":\"$payload\",\"ts\":1}"
    }

    /** Runs the main looper until [pick] finds something, and gives it. */
    fun <T : Any> await(pick: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            pick()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        throw AssertionError("timed out; requests: ${paths()}")
    }

    fun paths(): List<String> = requests.map { it.path.orEmpty().substringBefore('?') }
}
