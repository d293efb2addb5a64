package com.welvarix.sport.sdk.core.testing

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.dagger.AppModule_ProvideAppApiAESConverterFactory
import com.welvarix.sport.sdk.core.dagger.AppModule_ProvideAppApiGsonConverterFactory
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideAESConverterServiceFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideAppFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideAuthTokenLocalDataSourceFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideBTIApiGsonConverterFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideBTIGsonConverterServiceFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideBTIOkHttpClientWithInterceptorFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideFBApiGsonConverterFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideFBGsonConverterServiceFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideFBOkHttpClientWithInterceptorFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideGsonConverterServiceFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideGsonFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMApiGsonConverterFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMCrawlerApiGsonConverterFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMCrawlerGsonConverterServiceFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMGsonConverterServiceFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMOkHttpClientWithInterceptorFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideMoshiFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBApiBase64ConverterFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBApiGsonConverterFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBBase64ConverterServiceFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBGsonConverterServiceFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBOkHttpClientWithInterceptorFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOkHttpClientWithInterceptorFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvidePrettyPrintingGsonFactory
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideServiceLocatorFactory
import com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule_ProvideSharedPreferencesFactory
import com.welvarix.sport.sdk.core.data.ServiceLocator
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import dagger.internal.DoubleCheck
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
 * One fresh SDK per test, as the host program gets it: App and its ServiceLocator built from the
 * committed Dagger module factories in the order the host's Hilt component calls them, then
 * App.setupSportSDK, then every server base URL pointed at [server] through App.setBaseUrl.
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
        forgetDeviceStorage()
        forgetProcessSingletons()
        app = SdkComponent(application).app
        App.setupSportSDK(application, product, baseUrl(), initWorkManager = false)
        for (type in BaseUrlType.entries) App.setBaseUrl(type, baseUrl())
        return this
    }

    /**
     * A new process on the same device: the SDK is built and set up again without a server URL,
     * so whatever it knows of its servers comes from storage.
     */
    fun restartProcess() {
        forgetProcessSingletons()
        app = SdkComponent(application).app
        App.setupSportSDK(application, product, null, initWorkManager = false)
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
     * A new device: the MMKV double's stores and the DataStore instances (kept by file name, over
     * the previous test's files) outlive a test in the same sandbox.
     */
    private fun forgetDeviceStorage() {
        ShadowMMKV.reset()
        val container = com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector.container
        container.javaClass.getDeclaredField("dataStoreInstances").apply { isAccessible = true }
            .let { (it.get(container) as MutableMap<*, *>).clear() }
    }

    /**
     * App, ServiceLocator, the domain URL cache and the IM crawler's sport headers keep their first
     * value for the life of the process; a test is a new process for them.
     */
    private fun forgetProcessSingletons() {
        App::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceLocator::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val urlCache = com.welvarix.sport.sdk.core.common.secret.DomainUrlCache.instance
        com.welvarix.sport.sdk.core.common.secret.DomainUrlCache::class.java.getDeclaredField("urlCache")
            .apply { isAccessible = true }.let { (it.get(urlCache) as MutableMap<*, *>).clear() }
        Class.forName("com.welvarix.sport.sdk.core.network.interceptor.IMCrawlerTokenInterceptor")
            .getDeclaredField("_headers").apply { isAccessible = true }.set(null, ArrayList<Any>())
    }
}

/** The SDK's part of the host's Hilt singleton component: each binding made once, on first use. */
private class SdkComponent(application: Application) {
    private fun <T : Any> single(create: () -> T): dagger.internal.Provider<T> =
        DoubleCheck.provider(dagger.internal.Provider { create() })

    private val sharedPreferences = single { SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(application) }
    private val tokenSource = single { DataModule_ProvideAuthTokenLocalDataSourceFactory.provideAuthTokenLocalDataSource(sharedPreferences.get()) }
    private val gson = single { DataModule_ProvideGsonFactory.provideGson() }
    private val prettyPrintingGson = single { DataModule_ProvidePrettyPrintingGsonFactory.providePrettyPrintingGson() }
    private val moshi = single { DataModule_ProvideMoshiFactory.provideMoshi() }

    private val appClient = single { DataModule_ProvideOkHttpClientWithInterceptorFactory.provideOkHttpClientWithInterceptor(tokenSource.get()) }
    private val imCrawlerClient = single { DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory.provideIMCrawlerOkHttpClientWithInterceptor(tokenSource.get()) }
    private val imClient = single { DataModule_ProvideIMOkHttpClientWithInterceptorFactory.provideIMOkHttpClientWithInterceptor(tokenSource.get()) }
    private val btiClient = single { DataModule_ProvideBTIOkHttpClientWithInterceptorFactory.provideBTIOkHttpClientWithInterceptor(tokenSource.get()) }
    private val fbClient = single { DataModule_ProvideFBOkHttpClientWithInterceptorFactory.provideFBOkHttpClientWithInterceptor(tokenSource.get()) }
    private val obClient = single { DataModule_ProvideOBOkHttpClientWithInterceptorFactory.provideOBOkHttpClientWithInterceptor(tokenSource.get()) }

    private val aesRetrofit = single { DataModule_ProvideAESConverterServiceFactory.provideAESConverterService(DoubleCheck.lazy(appClient), gson.get()) }
    private val appGsonRetrofit = single { DataModule_ProvideGsonConverterServiceFactory.provideGsonConverterService(DoubleCheck.lazy(appClient), gson.get()) }
    private val imCrawlerRetrofit = single { DataModule_ProvideIMCrawlerGsonConverterServiceFactory.provideIMCrawlerGsonConverterService(DoubleCheck.lazy(imCrawlerClient), gson.get()) }
    private val imRetrofit = single { DataModule_ProvideIMGsonConverterServiceFactory.provideIMGsonConverterService(DoubleCheck.lazy(imClient)) }
    private val btiRetrofit = single { DataModule_ProvideBTIGsonConverterServiceFactory.provideBTIGsonConverterService(DoubleCheck.lazy(btiClient), gson.get()) }
    private val fbRetrofit = single { DataModule_ProvideFBGsonConverterServiceFactory.provideFBGsonConverterService(DoubleCheck.lazy(fbClient), gson.get()) }
    private val obRetrofit = single { DataModule_ProvideOBGsonConverterServiceFactory.provideOBGsonConverterService(DoubleCheck.lazy(obClient), gson.get()) }
    private val obBase64Retrofit = single { DataModule_ProvideOBBase64ConverterServiceFactory.provideOBBase64ConverterService(DoubleCheck.lazy(obClient)) }

    private val serviceLocator = single {
        DataModule_ProvideServiceLocatorFactory.provideServiceLocator(
            application,
            AppModule_ProvideAppApiAESConverterFactory.provideAppApiAESConverter(DoubleCheck.lazy(aesRetrofit)),
            AppModule_ProvideAppApiGsonConverterFactory.provideAppApiGsonConverter(DoubleCheck.lazy(appGsonRetrofit)),
            DataModule_ProvideIMCrawlerApiGsonConverterFactory.provideIMCrawlerApiGsonConverter(imCrawlerRetrofit.get()),
            DataModule_ProvideIMApiGsonConverterFactory.provideIMApiGsonConverter(imRetrofit.get()),
            DataModule_ProvideBTIApiGsonConverterFactory.provideBTIApiGsonConverter(btiRetrofit.get()),
            DataModule_ProvideFBApiGsonConverterFactory.provideFBApiGsonConverter(fbRetrofit.get()),
            DataModule_ProvideOBApiGsonConverterFactory.provideOBApiGsonConverter(obRetrofit.get()),
            DataModule_ProvideOBApiBase64ConverterFactory.provideOBApiBase64Converter(obBase64Retrofit.get()),
            CoroutinesDispatcherProvider(),
            tokenSource.get(),
        )
    }

    val app: App by lazy {
        DataModule_ProvideAppFactory.provideApp(serviceLocator.get(), gson.get(), prettyPrintingGson.get(), moshi.get())
    }
}
