/*
 * Builds a Retrofit via DataModule.INSTANCE.provideBTIGsonConverterService, with qualifier
 * metadata naming Named and AuthInterceptorForBTIOkHttpClient. The OkHttpClient is handed over as
 * a Lazy, so it is created only when the module reads it. Gson is resolved eagerly, and a null
 * result is rejected. Each get() builds a fresh Lazy and calls the module again, so this class
 * caches nothing.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForBTIOkHttpClient"})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DataModule_ProvideBTIGsonConverterServiceFactory implements Factory<Retrofit>
{
    // Held as a provider and wrapped lazily per get(), so a client the module never reads is never
    // built.
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Gson> gsonProvider;

    public DataModule_ProvideBTIGsonConverterServiceFactory(Provider<OkHttpClient> clientProvider,
                                                            Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get()
    {
        // The Lazy memoizes within this single call only, so two get() calls can resolve the
        // client twice unless the provider itself caches.
        return provideBTIGsonConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
    }

    public static DataModule_ProvideBTIGsonConverterServiceFactory create(
            Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new DataModule_ProvideBTIGsonConverterServiceFactory(clientProvider, gsonProvider);
    }

    public static DataModule_ProvideBTIGsonConverterServiceFactory create(
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<Gson> gsonProvider) {
        return new DataModule_ProvideBTIGsonConverterServiceFactory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(gsonProvider));
    }

    public static Retrofit provideBTIGsonConverterService(Lazy<OkHttpClient> client, Gson gson) {
        // A null Retrofit from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBTIGsonConverterService(client, gson));
    }
}
