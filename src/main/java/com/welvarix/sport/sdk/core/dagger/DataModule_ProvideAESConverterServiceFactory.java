/*
 * Builds a Retrofit through DataModule.INSTANCE.provideAESConverterService and rejects a null
 * result. The qualifier metadata names Named and AuthInterceptorForAppOkHttpClient, which select
 * the bindings involved. The OkHttpClient arrives as a Lazy, so it is created only if the module
 * reads it, while Gson is resolved eagerly on every get(). No result is stored, so each get()
 * builds again despite the Singleton scope metadata.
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
@QualifierMetadata({"javax.inject.Named", "com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForAppOkHttpClient"})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DataModule_ProvideAESConverterServiceFactory implements Factory<Retrofit>
{
    // The HTTP client source, read only through the Lazy that get() builds on each call.
    private final Provider<OkHttpClient> clientProvider;

    // Resolved immediately in get(), unlike the client.
    private final Provider<Gson> gsonProvider;

    public DataModule_ProvideAESConverterServiceFactory(Provider<OkHttpClient> clientProvider,
                                                        Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        return provideAESConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
    }

    public static DataModule_ProvideAESConverterServiceFactory create(
            Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new DataModule_ProvideAESConverterServiceFactory(clientProvider, gsonProvider);
    }

    public static DataModule_ProvideAESConverterServiceFactory create(
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<Gson> gsonProvider) {
        return new DataModule_ProvideAESConverterServiceFactory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(gsonProvider));
    }

    public static Retrofit provideAESConverterService(Lazy<OkHttpClient> client, Gson gson) {
        // A null Retrofit from the module becomes a NullPointerException here instead of reaching
        // injection sites.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAESConverterService(client, gson));
    }
}
