/*
 * Builds the Retrofit instance for the AES converter service by handing DataModule.INSTANCE a
 * lazily resolved OkHttpClient and an eagerly resolved Gson. get() resolves both providers and
 * delegates to the static provideAESConverterService, which rejects a null module result. The two
 * create overloads accept either Dagger's internal Provider or javax.inject.Provider, and the
 * latter is adapted first.
 */
package com.norvonor.runtime.components.dagger;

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
@QualifierMetadata({"javax.inject.Named", "com.norvonor.runtime.components.dagger.QYAuthInterceptorOkHttpClient"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideAESConverterServiceFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideAESConverterServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy defers building the client until the module calls Lazy.get and then reuses
    // it, but a fresh Lazy is made on every get(), so that reuse does not span calls.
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
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAESConverterService(client, gson));
  }
}
