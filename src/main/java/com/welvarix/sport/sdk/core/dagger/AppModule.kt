/*
 * Hilt module exposing two singleton AppApiService instances, each created from a differently
 * named Retrofit supplied by DataModule. One uses the AES converter and the other the Gson
 * converter.
 */
package com.welvarix.sport.sdk.core.dagger

import com.welvarix.sport.sdk.core.AppApiService
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

    @Singleton
    @Provides
    @Named(AppApiAESConverter)
    fun provideAppApiAESConverter(@Named(AESConverterForAppRetrofit) service: Lazy<Retrofit>): AppApiService {
        // The Retrofit arrives as dagger.Lazy, so it is first built when this service is provided
        // rather than when the module is set up.
        return service.get().create(AppApiService::class.java)
    }

    @Singleton
    @Provides
    @Named(AppApiGsonConverter)
    fun provideAppApiGsonConverter(@Named(GsonConverterForAppRetrofit) service: Lazy<Retrofit>): AppApiService {
        return service.get().create(AppApiService::class.java)
    }

}
