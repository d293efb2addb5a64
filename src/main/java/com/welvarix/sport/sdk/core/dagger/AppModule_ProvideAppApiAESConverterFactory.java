/*
 * Supplies the Named AppApiService by passing AppModule.INSTANCE a lazy handle to Retrofit and
 * rejecting a null result. Each get() wraps the Retrofit provider in a new Lazy, so the Retrofit
 * is resolved only if the module reads it, and nothing is cached between calls.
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
public final class AppModule_ProvideAppApiAESConverterFactory implements Factory<AppApiService>
{
    // Kept as a Provider, not a resolved Retrofit, so get() can defer the lookup.
    private final Provider<Retrofit> serviceProvider;

    public AppModule_ProvideAppApiAESConverterFactory(Provider<Retrofit> serviceProvider)
    {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AppApiService get()
    {
        return provideAppApiAESConverter(DoubleCheck.lazy(serviceProvider));
    }

    public static AppModule_ProvideAppApiAESConverterFactory create(
            Provider<Retrofit> serviceProvider) {
        return new AppModule_ProvideAppApiAESConverterFactory(serviceProvider);
    }

    public static AppModule_ProvideAppApiAESConverterFactory create(
            javax.inject.Provider<Retrofit> serviceProvider) {
        // Adapts a javax.inject.Provider so both create overloads hold the same Dagger Provider
        // type.
        return new AppModule_ProvideAppApiAESConverterFactory(Providers.asDaggerProvider(serviceProvider));
    }

    public static AppApiService provideAppApiAESConverter(Lazy<Retrofit> service) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppApiAESConverter(service));
    }
}
