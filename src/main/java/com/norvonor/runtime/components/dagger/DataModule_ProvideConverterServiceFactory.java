/*
 * Builds the Retrofit used for the converter service with an OkHttpClient supplied lazily and a
 * Gson supplied immediately, delegating to DataModule.INSTANCE.provideConverterService. Its
 * qualifier metadata names QYWithoutTokenInterceptorOkHttpClient, whereas the AES variant names
 * QYAuthInterceptorOkHttpClient. Otherwise the two factories follow the same path.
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
@QualifierMetadata({"javax.inject.Named", "com.norvonor.runtime.components.dagger.QYWithoutTokenInterceptorOkHttpClient"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideConverterServiceFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideConverterServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Wrapping clientProvider in DoubleCheck.lazy means the client is created only if the module
    // calls get on it, and at most once per Lazy. A new Lazy is created on each get(), so nothing
    // is cached across calls.
    return provideConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
  }

  public static DataModule_ProvideConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideConverterServiceFactory(clientProvider, gsonProvider);
  }

  public static DataModule_ProvideConverterServiceFactory create(
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new DataModule_ProvideConverterServiceFactory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static Retrofit provideConverterService(Lazy<OkHttpClient> client, Gson gson) {
    // Throws when the module returns null instead of handing a null Retrofit to callers.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideConverterService(client, gson));
  }
}
