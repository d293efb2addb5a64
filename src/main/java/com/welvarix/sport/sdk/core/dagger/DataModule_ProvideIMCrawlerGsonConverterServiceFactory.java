/*
 * Builds the Retrofit qualified by Named and AuthInterceptorForIMCrawlerOkHttpClient from an
 * OkHttpClient and a Gson. Gson is resolved at once on each get(), while the client provider is
 * wrapped in a Lazy, so DataModule.INSTANCE.provideIMCrawlerGsonConverterService controls whether
 * the client is ever created. A null Retrofit is rejected before it is returned.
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
    "com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForIMCrawlerOkHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideIMCrawlerGsonConverterServiceFactory implements Factory<Retrofit> {
  // get() reads this only through the Lazy wrapper and never calls it directly.
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideIMCrawlerGsonConverterServiceFactory(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The Lazy from DoubleCheck.lazy calls clientProvider at most once, on its first get(). Each
    // call here makes a new Lazy, so that once-only rule holds per call, not across calls.
    return provideIMCrawlerGsonConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
  }

  public static DataModule_ProvideIMCrawlerGsonConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideIMCrawlerGsonConverterServiceFactory(clientProvider, gsonProvider);
  }

  public static DataModule_ProvideIMCrawlerGsonConverterServiceFactory create(
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new DataModule_ProvideIMCrawlerGsonConverterServiceFactory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static Retrofit provideIMCrawlerGsonConverterService(Lazy<OkHttpClient> client,
      Gson gson) {
    // A null Retrofit from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIMCrawlerGsonConverterService(client, gson));
  }
}
