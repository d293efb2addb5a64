/*
 * Builds the Retrofit qualified by Named and AuthInterceptorForIMOkHttpClient from one lazily
 * resolved OkHttpClient. Unlike the other Retrofit factories in this package, it gets no Gson from
 * here, so DataModule.INSTANCE.provideIMGsonConverterService receives only the client. The result
 * is null-checked before it is returned.
 */
package com.welvarix.sport.sdk.core.dagger;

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
    "com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForIMOkHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideIMGsonConverterServiceFactory implements Factory<Retrofit> {
  // Never called directly by get(); it is reached only through the Lazy.
  private final Provider<OkHttpClient> clientProvider;

  public DataModule_ProvideIMGsonConverterServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // A fresh Lazy is made on each call; it calls clientProvider at most once, and only when the
    // module first calls get() on it.
    return provideIMGsonConverterService(DoubleCheck.lazy(clientProvider));
  }

  public static DataModule_ProvideIMGsonConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new DataModule_ProvideIMGsonConverterServiceFactory(clientProvider);
  }

  public static DataModule_ProvideIMGsonConverterServiceFactory create(
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // The javax.inject.Provider overload, adapted so it can share the constructor.
    return new DataModule_ProvideIMGsonConverterServiceFactory(Providers.asDaggerProvider(clientProvider));
  }

  public static Retrofit provideIMGsonConverterService(Lazy<OkHttpClient> client) {
    // A null Retrofit from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIMGsonConverterService(client));
  }
}
