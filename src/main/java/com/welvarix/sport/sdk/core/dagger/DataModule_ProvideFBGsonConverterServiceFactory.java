/*
 * Builds a Retrofit via DataModule.INSTANCE.provideFBGsonConverterService, with qualifier metadata
 * naming Named and AuthInterceptorForFBOkHttpClient. The OkHttpClient is passed as a Lazy and is
 * only created if the module reads it. Gson is resolved eagerly, and a null Retrofit is rejected.
 * The App and BTI converter builders share this shape and differ only in the client qualifier and
 * module method.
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
@QualifierMetadata({"javax.inject.Named", "com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForFBOkHttpClient"})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DataModule_ProvideFBGsonConverterServiceFactory implements Factory<Retrofit>
{
    // Not resolved in the constructor; get() wraps it in a new Lazy each time.
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Gson> gsonProvider;

    public DataModule_ProvideFBGsonConverterServiceFactory(Provider<OkHttpClient> clientProvider,
                                                           Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // The Lazy is local to this call, so client reuse across calls depends on the provider
        // passed in, not on this class.
        return provideFBGsonConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
    }

    public static DataModule_ProvideFBGsonConverterServiceFactory create(
            Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new DataModule_ProvideFBGsonConverterServiceFactory(clientProvider, gsonProvider);
    }

    public static DataModule_ProvideFBGsonConverterServiceFactory create(
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<Gson> gsonProvider) {
        // Each javax provider is adapted on its own before construction.
        return new DataModule_ProvideFBGsonConverterServiceFactory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(gsonProvider));
    }

    public static Retrofit provideFBGsonConverterService(Lazy<OkHttpClient> client, Gson gson) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideFBGsonConverterService(client, gson));
    }
}
