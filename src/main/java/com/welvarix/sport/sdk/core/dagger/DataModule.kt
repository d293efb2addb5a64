/*
 * Builds the singleton networking graph. For each backend, an OkHttpClient gets the shared
 * newOkHttpConfig settings and its own interceptor. That client feeds a Retrofit with a fixed
 * default base URL and a converter, and each Retrofit yields a service interface. Qualifier
 * strings link each step, whether they come from the constants here or from literals with the same
 * text. All services, the dispatcher provider and the token store are handed to ServiceLocator.
 * App.provide then wraps the ServiceLocator together with both Gson instances and Moshi.
 */
package com.welvarix.sport.sdk.core.dagger

import android.app.Application
import android.content.SharedPreferences
import com.component.sandwich.retrofit.adapters.ApiResponseCallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.data.ServiceLocator
import com.welvarix.sport.sdk.core.data.bti.BTIApiService
import com.welvarix.sport.sdk.core.data.fb.FBApiService
import com.welvarix.sport.sdk.core.data.im.IMCrawlerApiService
import com.welvarix.sport.sdk.core.data.imservice.IMApiService
import com.welvarix.sport.sdk.core.data.ob.OBApiService
import com.welvarix.sport.sdk.core.network.newOkHttpConfig
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForAppOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForBTIOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForFBOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForIMCrawlerOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForIMOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForOBOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.KeepCookieInterceptorOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.WithoutTokenInterceptorOkHttpClient
import com.welvarix.sport.sdk.core.network.convert.AESConverterFactory
import com.welvarix.sport.sdk.core.network.convert.AESOnlyRequestConverterFactory
import com.welvarix.sport.sdk.core.network.convert.Base64ConverterFactory
import com.welvarix.sport.sdk.core.network.convert.adapter.DefaultIfMissingAdapterFactory
import com.welvarix.sport.sdk.core.network.convert.adapter.SafeListTypeAdapterFactory
import com.welvarix.sport.sdk.core.network.interceptor.BTITokenInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.ClientAuthInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.FBTokenInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.IMCrawlerTokenInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.IMTokenInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.OBTokenInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.SSLErrorLoggingInterceptor
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory


const val IMApiAESOnlyRequestConverter = "IMApiGsonConverter"

const val OBApiBase64Converter = "OBApiBase64Converter"

/**
 * Used as a qualifier by AppModule, and written again as a literal in provideServiceLocator, so
 * both must keep this exact text.
 */
const val AppApiAESConverter = "AppApiAESConverter"

const val AppApiGsonConverter = "AppApiGsonConverter"

const val IMCrawlerApiGsonConverter = "IMCrawlerApiGsonConverter"

const val FBApiGsonConverter = "FBApiGsonConverter"

const val BTIApiGsonConverter = "BTIApiGsonConverter"

const val OBApiGsonConverter = "OBApiGsonConverter"



/**
 * Retrofit-level qualifiers. This file's providers repeat them as literals, so renaming a value
 * here without editing the matching literal leaves a binding that Dagger cannot resolve at compile
 * time.
 */
const val GsonConverterForAppRetrofit = "GsonConverterForAppRetrofit"
/**
 * The value here differs from the constant's name. It equals the literal on
 * provideAESConverterService, which is what AppModule resolves.
 */
const val AESConverterForAppRetrofit = "AESConverterForAppServiceRetrofit"
const val AESOnlyRequestConverterForAppRetrofit = "AESOnlyRequestConverterForAppRetrofit"


const val GsonConverterForBTIRetrofit = "GsonConverterForBTIRetrofit"
const val GsonConverterForIMCrawlerRetrofit = "GsonConverterForIMCrawlerRetrofit"
const val GsonConverterForFBRetrofit = "GsonConverterForFBRetrofit"
const val GsonConverterForOBRetrofit = "GsonConverterForOBRetrofit"
const val Base64ConverterForOBRetrofit = "Base64ConverterForOBRetrofit"

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    @Singleton
    @Provides
    @WithoutTokenInterceptorOkHttpClient
    fun provideOkHttpClientWithoutInterceptor(): OkHttpClient {
        // false is the isKeepCookie flag, which is passed by name in the keep-cookie provider
        // below, so this client does not keep cookies.
        val okHttpConfig = newOkHttpConfig(false)
        val builder = OkHttpClient().newBuilder()
        // configHttp mutates the builder in place. It must run before build(), which fixes the
        // settings into the client.
        okHttpConfig.configHttp(builder)
        return builder.build()
    }

    /**
     * Client for the app backend. Every request it sends passes through ClientAuthInterceptor,
     * which holds the shared token store.
     */
    @Singleton
    @Provides
    @AuthInterceptorForAppOkHttpClient
    fun provideOkHttpClientWithInterceptor(
        tokenHolder: LocalAuthorizationCodeDataSource
    ): OkHttpClient {
        val okHttpConfig = newOkHttpConfig(false)
        val builder = OkHttpClient().newBuilder()
        okHttpConfig.configHttp(builder)
        return builder.addInterceptor(ClientAuthInterceptor(tokenHolder, ""))
            .build()
    }

    @Provides
    @Singleton
    @KeepCookieInterceptorOkHttpClient
    fun provideOkHttpClientKeepCookieInterceptor(): OkHttpClient {
        // The only client here created with cookie keeping enabled.
        val okHttpConfig = newOkHttpConfig(isKeepCookie = true)
        val builder = OkHttpClient().newBuilder()
        okHttpConfig.configHttp(builder)
        return builder.build()
    }

    /**
     * Same base settings as the others, but requests go through IMTokenInterceptor. This client
     * backs the AES-only-request Retrofit used by IMApiService.
     */
    @Provides
    @Singleton
    @AuthInterceptorForIMOkHttpClient
    fun provideIMOkHttpClientWithInterceptor(
        tokenHolder: LocalAuthorizationCodeDataSource
    ): OkHttpClient {
        val okHttpConfig = newOkHttpConfig(false)
        val builder = OkHttpClient().newBuilder()
        okHttpConfig.configHttp(builder)
        return builder.addInterceptor(IMTokenInterceptor(tokenHolder))
            .build()
    }

    @Provides
    @Singleton
    @AuthInterceptorForIMCrawlerOkHttpClient
    fun provideIMCrawlerOkHttpClientWithInterceptor(
        tokenHolder: LocalAuthorizationCodeDataSource
    ): OkHttpClient {
        val okHttpConfig = newOkHttpConfig(false)
        val builder = OkHttpClient().newBuilder()
        okHttpConfig.configHttp(builder)
        return builder.addInterceptor(IMCrawlerTokenInterceptor(tokenHolder))
            .build()
    }

    @Provides
    @Singleton
    @AuthInterceptorForBTIOkHttpClient
    fun provideBTIOkHttpClientWithInterceptor(
        tokenHolder: LocalAuthorizationCodeDataSource
    ): OkHttpClient {
        val okHttpConfig = newOkHttpConfig(false)
        val builder = OkHttpClient().newBuilder()
        okHttpConfig.configHttp(builder)
        return builder.addInterceptor(BTITokenInterceptor(tokenHolder))
            .build()
    }

    @Provides
    @Singleton
    @AuthInterceptorForFBOkHttpClient
    fun provideFBOkHttpClientWithInterceptor(
        tokenHolder: LocalAuthorizationCodeDataSource
    ): OkHttpClient {
        val okHttpConfig = newOkHttpConfig(false)
        val builder = OkHttpClient().newBuilder()
        okHttpConfig.configHttp(builder)
        return builder.addInterceptor(FBTokenInterceptor(tokenHolder))
            .build()
    }

    /**
     * Application interceptors run in the order they are added. The SSL logging interceptor is
     * therefore the outer one: it sees each call before OBTokenInterceptor does and sees any
     * exception coming from it or from the network.
     */
    @Provides
    @Singleton
    @AuthInterceptorForOBOkHttpClient
    fun provideOBOkHttpClientWithInterceptor(
        tokenHolder: LocalAuthorizationCodeDataSource
    ): OkHttpClient {
        val okHttpConfig = newOkHttpConfig(false)
        val builder = OkHttpClient().newBuilder()
        okHttpConfig.configHttp(builder)
        return builder.addInterceptor(SSLErrorLoggingInterceptor())
            .addInterceptor(OBTokenInterceptor(tokenHolder))
            .build()
    }

    /**
     * The base URL is read once from BaseUrlType.PRODUCT.defaultUrl when this singleton is built.
     * Responses are decoded by AESConverterFactory using defaultGson.
     * ApiResponseCallAdapterFactory allows service methods to return the ApiResponse wrapper.
     */
    @Provides
    @Singleton
    @Named("AESConverterForAppServiceRetrofit")
    fun provideAESConverterService(
        @AuthInterceptorForAppOkHttpClient client: Lazy<OkHttpClient>,
        @Named("defaultGson") gson: Gson
    ): Retrofit {
        return Retrofit.Builder().baseUrl(BaseUrlType.PRODUCT.defaultUrl)
            // The client is resolved lazily, on the first request
            .callFactory { request -> client.get().newCall(request) }
            .addConverterFactory(AESConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }

    /**
     * The Retrofit is injected directly, not through Lazy. It is still cheap, because its client
     * is only fetched inside the callFactory lambda on the first request.
     */
    @Provides
    @Singleton
    @Named("IMCrawlerApiGsonConverter")
    fun provideIMCrawlerApiGsonConverter(@Named("GsonConverterForIMCrawlerRetrofit") service: Retrofit): IMCrawlerApiService {
        return service.create(IMCrawlerApiService::class.java)
    }

    @Provides
    @Named("BTIApiGsonConverter")
    @Singleton
    fun provideBTIApiGsonConverter(@Named("GsonConverterForBTIRetrofit") service: Retrofit): BTIApiService {
        return service.create(BTIApiService::class.java)
    }

    @Provides
    @Named("OBApiGsonConverter")
    @Singleton
    fun provideOBApiGsonConverter(@Named("GsonConverterForOBRetrofit") service: Retrofit): OBApiService {
        return service.create(OBApiService::class.java)
    }

    @Provides
    @Named("OBApiBase64Converter")
    @Singleton
    fun provideOBApiBase64Converter(@Named("Base64ConverterForOBRetrofit") service: Retrofit): OBApiService {
        return service.create(OBApiService::class.java)
    }

    @Provides
    @Named("FBApiGsonConverter")
    @Singleton
    fun provideFBApiGsonConverter(@Named("GsonConverterForFBRetrofit") service: Retrofit): FBApiService {
        return service.create(FBApiService::class.java)
    }

    /**
     * IMApiService is built on the PRODUCT-base Retrofit that uses the AES-only request converter
     * and the IM token client, despite the Gson wording in the qualifier.
     */
    @Provides
    @Named("IMApiGsonConverter")
    @Singleton
    fun provideIMApiGsonConverter(@Named("AESOnlyRequestConverterForAppRetrofit") service: Retrofit): IMApiService {
        return service.create(IMApiService::class.java)
    }

    /**
     * Shared Gson for the Gson and AES converters. SafeListTypeAdapterFactory is the only
     * customisation, so defaults such as skipping nulls on output still apply.
     */
    @Provides
    @Singleton
    @Named("defaultGson")
    fun provideGson() = GsonBuilder()
        .registerTypeAdapterFactory(SafeListTypeAdapterFactory())
        .create()

    @Provides
    @Singleton
    @Named("GsonConverterForAppRetrofit")
    fun provideGsonConverterService(
        @AuthInterceptorForAppOkHttpClient client: Lazy<OkHttpClient>,
        @Named("defaultGson") gson: Gson
    ): Retrofit {
        // The callFactory lambda defers client.get() until a call is made, so building this
        // Retrofit does not build the OkHttpClient.
        return Retrofit.Builder().baseUrl(BaseUrlType.PRODUCT.defaultUrl)
            .callFactory { request -> client.get().newCall(request) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }

    /**
     * Like the BTI and FB Retrofits below, this one registers no ApiResponseCallAdapterFactory.
     * Its service methods therefore only get Retrofit's built-in call adapters.
     */
    @Provides
    @Singleton
    @Named("GsonConverterForIMCrawlerRetrofit")
    fun provideIMCrawlerGsonConverterService(
        @AuthInterceptorForIMCrawlerOkHttpClient client: Lazy<OkHttpClient>,
        @Named("defaultGson") gson: Gson
    ): Retrofit {
        return Retrofit.Builder().baseUrl(BaseUrlType.IM.defaultUrl)
            .callFactory { request -> client.get().newCall(request) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    @Named("GsonConverterForBTIRetrofit")
    fun provideBTIGsonConverterService(
        @AuthInterceptorForBTIOkHttpClient client: Lazy<OkHttpClient>,
        @Named("defaultGson") gson: Gson
    ): Retrofit {
        return Retrofit.Builder().baseUrl(BaseUrlType.BTI.defaultUrl)
            .callFactory { request -> client.get().newCall(request) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * The OB Gson and Base64 Retrofits share one OB client and base URL and differ only in
     * converter. The Base64 one takes no Gson.
     */
    @Provides
    @Singleton
    @Named("GsonConverterForOBRetrofit")
    fun provideOBGsonConverterService(
        @AuthInterceptorForOBOkHttpClient client: Lazy<OkHttpClient>,
        @Named("defaultGson") gson: Gson
    ): Retrofit {
        return Retrofit.Builder().baseUrl(BaseUrlType.OB.defaultUrl)
            .callFactory { request -> client.get().newCall(request) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    @Named("GsonConverterForFBRetrofit")
    fun provideFBGsonConverterService(
        @AuthInterceptorForFBOkHttpClient client: Lazy<OkHttpClient>,
        @Named("defaultGson") gson: Gson
    ): Retrofit {
        return Retrofit.Builder().baseUrl(BaseUrlType.FB.defaultUrl)
            .callFactory { request -> client.get().newCall(request) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    @Provides
    @Singleton
    @Named("Base64ConverterForOBRetrofit")
    fun provideOBBase64ConverterService(
        @AuthInterceptorForOBOkHttpClient client: Lazy<OkHttpClient>
    ): Retrofit {
        return Retrofit.Builder().baseUrl(BaseUrlType.OB.defaultUrl)
            .callFactory { request -> client.get().newCall(request) }
            .addConverterFactory(Base64ConverterFactory.create())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }

    /**
     * AESOnlyRequestConverterFactory.create() takes no Gson and there is no custom call adapter.
     * The base URL is PRODUCT even though the client carries the IM token interceptor.
     */
    @Provides
    @Singleton
    @Named("AESOnlyRequestConverterForAppRetrofit")
    fun provideIMGsonConverterService(
        @AuthInterceptorForIMOkHttpClient client: Lazy<OkHttpClient>,
    ): Retrofit {
        return Retrofit.Builder().baseUrl(BaseUrlType.PRODUCT.defaultUrl)
            .callFactory { request -> client.get().newCall(request) }
            .addConverterFactory(AESOnlyRequestConverterFactory.create())
            .build()
    }

    /**
     * Separate Gson that writes null fields, indents its output and parses in lenient mode. It is
     * passed only to App.provide.
     */
    @Provides
    @Singleton
    @Named("prettyPrintingGson")
    fun providePrettyPrintingGson() = GsonBuilder()
        .serializeNulls()
        .setPrettyPrinting()
        .setLenient()
        .registerTypeAdapterFactory(SafeListTypeAdapterFactory())
        .create()


    @Provides
    @Singleton
    fun provideServiceLocator(
        context: Application,
        @Named("AppApiAESConverter")
        appAESConverterService: AppApiService,
        @Named("AppApiGsonConverter")
        appGsonConverterService: AppApiService,
        @Named("IMCrawlerApiGsonConverter")
        imCrawlerGsonConverterService: IMCrawlerApiService,
        @Named("IMApiGsonConverter")
        imGsonConverterService: IMApiService,
        @Named("BTIApiGsonConverter")
        btiGsonConverterService: BTIApiService,
        @Named("FBApiGsonConverter")
        fbGsonConverterService: FBApiService,
        @Named("OBApiGsonConverter")
        obGsonConverterService: OBApiService,
        @Named("OBApiBase64Converter")
        obBase64ConverterService: OBApiService,
        dispatcherProvider: CoroutinesDispatcherProvider,
        tokenLocalDataSource: LocalAuthorizationCodeDataSource
    ): ServiceLocator {
        // Arguments are positional, so their order must match getInstance's own parameter list.
        // Note that the BTI service is passed after both OB services, even though it is declared
        // earlier in this method's parameters.
        return ServiceLocator.getInstance(
            context,
            false,
            appAESConverterService,
            appGsonConverterService,
            imCrawlerGsonConverterService,
            imGsonConverterService,
            fbGsonConverterService,
            obGsonConverterService,
            obBase64ConverterService,
            btiGsonConverterService,
            dispatcherProvider,
            tokenLocalDataSource,
        )
    }

    /**
     * App depends on ServiceLocator, so resolving App forces every service, Retrofit qualifier and
     * token store above to be resolved.
     */
    @Provides
    @Singleton
    fun provideApp(
        serviceLocator: ServiceLocator,
        @Named("defaultGson") gson: Gson,
        @Named("prettyPrintingGson") prettyPrintingGson: Gson,
        moshi: Moshi
    ): App = App.provide(serviceLocator, gson, prettyPrintingGson, moshi)


    @Provides
    @Singleton
    fun provideAuthTokenLocalDataSource(
        sharedPreferences: SharedPreferences
    ): LocalAuthorizationCodeDataSource {
        // The singleton scope is combined with the class's own getInstance, using the
        // SharedPreferences from SharedPreferencesModule.
        return LocalAuthorizationCodeDataSource.getInstance(sharedPreferences)
    }

    /**
     * Uses defaultGson, but none of the Retrofit builders above inject this factory. Each creates
     * its own with GsonConverterFactory.create.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(@Named("defaultGson") gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    /**
     * Moshi consults added factories in the order they were added, so
     * DefaultIfMissingAdapterFactory gets the first chance at every type before the
     * reflection-based KotlinJsonAdapterFactory.
     */
    @Singleton
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(DefaultIfMissingAdapterFactory())
        .add(KotlinJsonAdapterFactory())
        .build()
}
