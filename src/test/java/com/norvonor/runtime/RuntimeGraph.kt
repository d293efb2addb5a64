package com.norvonor.runtime

import com.norvonor.runtime.components.dagger.DataModule_ProvideAESConverterServiceFactory
import com.norvonor.runtime.components.dagger.DataModule_ProvideAppApiCipherConverterFactory
import com.norvonor.runtime.components.dagger.DataModule_ProvideAppApiGsonConverterFactory
import com.norvonor.runtime.components.dagger.DataModule_ProvideAppFactory
import com.norvonor.runtime.components.dagger.DataModule_ProvideConverterServiceFactory
import com.norvonor.runtime.components.dagger.DataModule_ProvideOkHttpClientWithInterceptorFactory
import com.norvonor.runtime.components.dagger.DataModule_ProvideOkHttpClientWithoutInterceptorFactory
import com.norvonor.runtime.components.dagger.DataModule_ProvideQYGsonFactory
import com.norvonor.runtime.components.dagger.DataModule_ProvideQYServiceLocatorFactory
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.norvonor.runtime.components.router.AppRouterImpl
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideAuthTokenLocalDataSourceFactory
import com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule_ProvideSharedPreferencesFactory
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import dagger.internal.DoubleCheck

/**
 * The runtime on top of the sport SDK, wired as the host's Hilt component wires them from the
 * committed Dagger factories; the runtime's AES API at [baseUrl], its own stored base-URL setting.
 * Each call is a new process for the singletons (App, QYServiceLocator, QYApp).
 */
object RuntimeGraph {

    fun start(baseUrl: String): SdkTestEnvironment {
        val sdk = SdkTestEnvironment().start()
        val application = sdk.application
        KeyValueUtils.init(application, KeyValueType.SP, "runtime_test")
        Engine.initialize(application)
        forgetProcessSingletons()

        val tokens = DataModule_ProvideAuthTokenLocalDataSourceFactory.provideAuthTokenLocalDataSource(
            SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(application)
        )
        val gson = DataModule_ProvideQYGsonFactory.provideQYGson()
        val aesRetrofit = DoubleCheck.provider(dagger.internal.Provider {
            DataModule_ProvideAESConverterServiceFactory.provideAESConverterService(
                DoubleCheck.lazy(dagger.internal.Provider {
                    DataModule_ProvideOkHttpClientWithInterceptorFactory.provideOkHttpClientWithInterceptor(tokens)
                }),
                gson,
            )
        })
        val gsonRetrofit = DoubleCheck.provider(dagger.internal.Provider {
            DataModule_ProvideConverterServiceFactory.provideConverterService(
                DoubleCheck.lazy(dagger.internal.Provider {
                    DataModule_ProvideOkHttpClientWithoutInterceptorFactory.provideOkHttpClientWithoutInterceptor()
                }),
                gson,
            )
        })
        val serviceLocator = DataModule_ProvideQYServiceLocatorFactory.provideQYServiceLocator(
            application,
            DataModule_ProvideAppApiCipherConverterFactory.provideAppApiCipherConverter(aesRetrofit.get()),
            DataModule_ProvideAppApiGsonConverterFactory.provideAppApiGsonConverter(gsonRetrofit.get()),
            CoroutinesDispatcherProvider(),
            tokens,
        )
        DataModule_ProvideAppFactory.provideApp(AppRouterImpl(), serviceLocator, gson)
        AppConfigManager.storeBaseUrl(baseUrl)
        return sdk
    }

    private fun forgetProcessSingletons() {
        QYApp::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        QYServiceLocator::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
