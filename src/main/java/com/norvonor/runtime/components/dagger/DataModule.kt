/*
 * Builds the app's network stack as Hilt singletons. Two OkHttp clients share one base
 * configuration and differ only in their interceptors. Each client feeds a Retrofit instance
 * through a Lazy, so the client is not built until the first call. The Retrofit instances are told
 * apart by the string qualifiers in DataModuleKt and create AESApiService and GsonApiService.
 * QYServiceLocator receives those two services, and QYApp then receives the locator together with
 * the router and the shared Gson.
 */
package com.norvonor.runtime.components.dagger

import android.app.Application
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.norvonor.runtime.app
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.network.config.newOkHttpConfig
import com.norvonor.runtime.components.network.converter.QYAESConverterFactory
import com.norvonor.runtime.components.network.data.repo.aes.AESApiService
import com.norvonor.runtime.components.network.data.repo.gson.GsonApiService
import com.norvonor.runtime.components.network.incepttion.ClientAuthInterceptor
import com.norvonor.runtime.components.router.AppRouter
import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker
import com.component.sandwich.retrofit.adapters.ApiResponseCallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.convert.adapter.SafeListTypeAdapterFactory
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object DataModule {


    @Provides
    @Singleton
    fun connectivityChecker(): ConnectivityChecker? {
        // A missing system service gives null rather than an exception, so every consumer of this
        // binding must handle a null checker.
        val connectivityManager = ContextCompat.getSystemService(app, ConnectivityManager::class.java)
        connectivityManager?.let {
            return ConnectivityChecker(it)
        }
        return null
    }

    @Provides
    @Singleton
    @QYAuthInterceptorOkHttpClient
    fun provideOkHttpClientWithInterceptor(
        tokenHolder: LocalAuthorizationCodeDataSource
    ): OkHttpClient {
        // Whatever newOkHttpConfig(false) applies to the builder is shared by both clients, so
        // changing it affects authenticated and unauthenticated calls alike.
        val builder = OkHttpClient().newBuilder()
        newOkHttpConfig(false).configHttp(builder)
        // OkHttp runs application interceptors in the order they are added. The profiler therefore
        // sees each request after ClientAuthInterceptor has handled it, and the response before it
        // goes back to ClientAuthInterceptor.
        return builder
            .addInterceptor(ClientAuthInterceptor(tokenHolder, ""))
            .addInterceptor(NewOkHttpProfilerInterceptor2())
            .build()
    }

    @Provides
    @Singleton
    @QYWithoutTokenInterceptorOkHttpClient
    fun provideOkHttpClientWithoutInterceptor(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        newOkHttpConfig(false).configHttp(builder)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return builder
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Named(GsonConverterRetrofit)
    @Singleton
    fun provideConverterService(
        @QYWithoutTokenInterceptorOkHttpClient client: Lazy<OkHttpClient>, gson: Gson
    ): Retrofit {
        // The call factory defers client.get() until a request is made, so creating this Retrofit
        // and its services does not force the OkHttpClient to be built.
        return Retrofit.Builder()
            .baseUrl(BaseUrlType.PRODUCT.defaultUrl)
            .callFactory { request ->
                client.get().newCall(request)
            }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                ApiResponseCallAdapterFactory.create()
            )
            .build()
    }

    @Provides
    @Named(AESConverterForAppRetrofit)
    @Singleton
    fun provideAESConverterService(
        @QYAuthInterceptorOkHttpClient client: Lazy<OkHttpClient>, gson: Gson
    ): Retrofit {
        // Same shape as the Retrofit above, but calls go through the auth-and-profiler client, and
        // bodies pass through QYAESConverterFactory.
        return Retrofit.Builder()
            .baseUrl(BaseUrlType.PRODUCT.defaultUrl)
            .callFactory { request ->
                client.get().newCall(request)
            }
            .addConverterFactory(QYAESConverterFactory.create(gson))
            .addCallAdapterFactory(
                ApiResponseCallAdapterFactory.create()
            )
            .build()
    }


    @Provides
    @Singleton
    fun provideApp(
        router: AppRouter, serviceLocator: QYServiceLocator, gson: Gson
    ): QYApp {
        return QYApp.provide(router, serviceLocator, gson)
    }


    @Provides
    @Singleton
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    fun provideQYGson(): Gson {
        // This is the only Gson binding in the module, so the adapter factory registered here
        // applies to both converters, the locator and QYApp.
        return GsonBuilder().registerTypeAdapterFactory(SafeListTypeAdapterFactory()).create()
    }

    @Provides
    @Singleton
    fun provideQYServiceLocator(
        context: Application,
        @Named(
            AppApiAESConverter
        ) appApiAESConverterService: AESApiService,
        @Named(AppApiGsonConverter) appApiGsonConverterService: GsonApiService,
        dispatcherProvider: CoroutinesDispatcherProvider,
        localTokenDataSource: LocalAuthorizationCodeDataSource
    ): QYServiceLocator {
        // Both services arrive already created, so requesting the locator builds both Retrofit
        // instances, though not the OkHttp clients.
        return QYServiceLocator.getInstance(
            context,
            appApiAESConverterService,
            appApiGsonConverterService,
            dispatcherProvider,
            localTokenDataSource
        )
    }

    @Provides
    @Named(AppApiAESConverter)
    @Singleton
    fun provideAppApiCipherConverter(@Named(AESConverterForAppRetrofit) service: Retrofit): AESApiService {
        // Qualifiers pair AESConverterForAppRetrofit with AppApiAESConverter and
        // GsonConverterRetrofit with AppApiGsonConverter; swapping them would route a service
        // through the other client and converter.
        return service.create(AESApiService::class.java)
    }

    @Provides
    @Named(AppApiGsonConverter)
    @Singleton
    fun provideAppApiGsonConverter(@Named(GsonConverterRetrofit) service: Retrofit): GsonApiService {
        return service.create(GsonApiService::class.java)
    }

}
