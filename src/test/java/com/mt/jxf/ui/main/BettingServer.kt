package com.mt.jxf.ui.main

import com.google.gson.Gson
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.core.net.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.AESUtil as RuntimeAES
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

/**
 * The betting server for the module's screens, on MockWebServer: the API answers by path, wrapped
 * in AES as the module's API answers; AliDNS (`RepositoryManager.aliDnsUrl`) answers its TXT look-up
 * with this server's address; the FTP config (`ApiUtils.setLocalFtps`) is plain JSON. The module's
 * stored main API URL points here.
 */
class BettingServer {
    val server = MockWebServer()
    private val answers = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    fun url(): String = server.url("/").toString()

    /** [json] is the plain answer the screen's model reads (code, message, data). */
    fun answer(path: String, data: String, code: String = "10000", message: String = "ok") {
        answers[path] = """{"code":"$code","message":"$message","data":$data}"""
    }

    fun start(): BettingServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.requestUrl!!.encodedPath
                return when {
                    path == "/resolve" -> MockResponse().setBody(
                        """{"Status":0,"Answer":[{"name":"api","type":16,"data":"\"${url()}\""}]}""")
                    path == "/APP/config/config.json" -> MockResponse().setBody("""{"captchaId":"cid","ftpDomains":[]}""")
                    path == "/jxf/app/getHealthCheck" -> wrapped("""{"code":"10000","message":"ok"}""", request)
                    answers[path] != null -> wrapped(answers[path]!!, request)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        RepositoryManager.aliDnsUrl = url()
        ApiUtils.setLocalFtps(listOf(url()))
        ApiUtils.setMainFtpUrl(url())
        ApiUtils.setRemoteMainApiUrl(url())
        // the module's HTTP-DNS domain list (its client resolves these hosts through it)
        ApiUtils.setAliDomains(listOf(server.hostName))
        // The module reads its stored URL when its clients are made (at the first call, or after
        // the start's domain check; AliDNS's when the manager is made); the clients outlive one test
        // here, so they are made again from the settings.
        RepositoryManager.getInstance().initRetrofits(ApiUtils.remoteMainApiUrl)
        RepositoryManager.getInstance().initFallbackRetrofit()
        registerRouteTables()
        return this
    }

    /**
     * Answers in the cipher the request came in: the sport runtime's client (QYApp: the main
     * screen's home data) shares this server but encrypts with its own IV.
     */
    private fun wrapped(plain: String, request: RecordedRequest): MockResponse {
        val sent = URLDecoder.decode(request.body.clone().readUtf8().substringAfter("requestData=", ""), "UTF-8")
        val runtime = sent.isNotEmpty() && !AESUtil.getInstance().decryptDefault(sent).startsWith("{")
        val body = if (runtime) RuntimeAES.getInstance().encrypt(plain) else AESUtil.getInstance().encryptDefault(plain)
        return MockResponse().setBody(Gson().toJson(mapOf("responseData" to body)))
    }

    /** The decrypted `requestData` of the last request the module sent to [path], or null. */
    fun sent(path: String): JSONObject? {
        val request = requests.lastOrNull { it.requestUrl!!.encodedPath == path } ?: return null
        val form = request.body.clone().readUtf8().substringAfter("requestData=")
        return JSONObject(AESUtil.getInstance().decryptDefault(URLDecoder.decode(form, "UTF-8")))
    }

    fun stop() = server.shutdown()
}

/** Runs the main looper until [done] holds (the module's requests run on IO threads). */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

private var routeTablesRegistered = false

/**
 * On a device ARouter finds the route tables by scanning the APK's dex files (or the build's
 * register plugin lists them); on the JVM there is no dex, so the tables are registered as the
 * plugin registers them (LogisticsCenter.register with each root and provider table), and ARouter
 * then finishes its start (its interceptor service) as after the scan.
 */
fun registerRouteTables() {
    // ARouter starts once per JVM: its context (screens it starts without one) is this test's app
    val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
    router.getDeclaredField("mContext").apply { isAccessible = true }
        .set(null, androidx.test.core.app.ApplicationProvider.getApplicationContext())
    router.getDeclaredField("mHandler").apply { isAccessible = true }
        .set(null, android.os.Handler(android.os.Looper.getMainLooper()))
    if (routeTablesRegistered) return
    val register = com.alibaba.android.arouter.core.LogisticsCenter::class.java
        .getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
    for (table in listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Root\$\$sport")) {
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
    }
    Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        .getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    routeTablesRegistered = true
}
