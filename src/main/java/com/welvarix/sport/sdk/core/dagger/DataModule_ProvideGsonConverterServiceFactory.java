/*
 * Builds the Retrofit bound under both a Named qualifier and AuthInterceptorForAppOkHttpClient
 * from an OkHttpClient and a Gson. get() resolves Gson at once but wraps the client provider in a
 * Lazy, so DataModule.INSTANCE.provideGsonConverterService decides whether and when the client is
 * created. The result is null-checked before it is returned.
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
@QualifierMetadata({
    "javax.inject.Named",
    "com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForAppOkHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideGsonConverterServiceFactory implements Factory<Retrofit> {
  // get() never calls this directly; only the Lazy built from it reads it.
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideGsonConverterServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy calls clientProvider at most once per Lazy, on that Lazy's first get(). A
    // new Lazy is made on each call here, so two calls to this method can each trigger a client
    // lookup.
    return provideGsonConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
  }

  public static DataModule_ProvideGsonConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGsonConverterServiceFactory(clientProvider, gsonProvider);
  }

  public static DataModule_ProvideGsonConverterServiceFactory create(
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGsonConverterServiceFactory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static Retrofit provideGsonConverterService(Lazy<OkHttpClient> client, Gson gson) {
    // Throws a NullPointerException if the module returns a null Retrofit.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideGsonConverterService(client, gson));
  }
}
