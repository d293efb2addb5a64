/*
 * Supplies the Retrofit instance that DataModule builds as the OB Gson converter service, from a
 * lazily resolved OkHttpClient and a Gson fetched right away. Its metadata records the Named
 * qualifier and AuthInterceptorForOBOkHttpClient, which is the qualifier the OB client factory in
 * this package carries.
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
@QualifierMetadata({"javax.inject.Named", "com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForOBOkHttpClient"})
@DaggerGenerated
public final class DataModule_ProvideOBGsonConverterServiceFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideOBGsonConverterServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, and creating the Lazy does not touch the client, but
    // gsonProvider.get() runs now, so a Gson failure surfaces before the module ever sees the
    // client.
    return provideOBGsonConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
  }

  public static DataModule_ProvideOBGsonConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideOBGsonConverterServiceFactory(clientProvider, gsonProvider);
  }

  public static DataModule_ProvideOBGsonConverterServiceFactory create(
      javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<Gson> gsonProvider) {
    // Adapts javax.inject providers to Dagger's Provider type, so callers holding either kind can
    // build this factory.
    return new DataModule_ProvideOBGsonConverterServiceFactory(Providers.<OkHttpClient>asDaggerProvider(clientProvider), Providers.<Gson>asDaggerProvider(gsonProvider));
  }

  public static Retrofit provideOBGsonConverterService(Lazy<OkHttpClient> client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBGsonConverterService(client, gson));
  }
}
