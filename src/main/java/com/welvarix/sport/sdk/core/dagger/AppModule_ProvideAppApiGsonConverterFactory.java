/*
 * Supplies a second Named AppApiService binding in the same way as the AES one. get() wraps the
 * Retrofit provider in a fresh Lazy, passes it to AppModule.INSTANCE.provideAppApiGsonConverter
 * and rejects a null result. Because the Lazy is rebuilt per call, the Retrofit is resolved at
 * most once per get(), and only if the module asks for it.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.AppApiService;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppModule_ProvideAppApiGsonConverterFactory implements Factory<AppApiService>
{
    private final Provider<Retrofit> serviceProvider;

    public AppModule_ProvideAppApiGsonConverterFactory(Provider<Retrofit> serviceProvider)
    {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AppApiService get()
    {
        // This class stores no result, so every get() calls the module again despite the Singleton
        // scope metadata.
        return provideAppApiGsonConverter(DoubleCheck.lazy(serviceProvider));
    }

    public static AppModule_ProvideAppApiGsonConverterFactory create(
            Provider<Retrofit> serviceProvider) {
        return new AppModule_ProvideAppApiGsonConverterFactory(serviceProvider);
    }

    public static AppModule_ProvideAppApiGsonConverterFactory create(
            javax.inject.Provider<Retrofit> serviceProvider) {
        // The javax overload converts its argument with Providers.asDaggerProvider before
        // construction.
        return new AppModule_ProvideAppApiGsonConverterFactory(Providers.asDaggerProvider(serviceProvider));
    }

    public static AppApiService provideAppApiGsonConverter(Lazy<Retrofit> service) {
        // A null service becomes a NullPointerException here instead of reaching injection sites.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppApiGsonConverter(service));
    }
}
