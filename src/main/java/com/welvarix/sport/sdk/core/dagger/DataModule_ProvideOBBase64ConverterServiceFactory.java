/*
 * Supplies the Retrofit instance that DataModule builds as the OB Base64 converter service, and
 * hands the module a lazily resolved OkHttpClient rather than a ready one. The static provide
 * method delegates to DataModule.INSTANCE and rejects a null result.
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
@QualifierMetadata({"javax.inject.Named", "com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForOBOkHttpClient"})
@DaggerGenerated
public final class DataModule_ProvideOBBase64ConverterServiceFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public DataModule_ProvideOBBase64ConverterServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy makes a new Lazy on each get(), so the client is fetched at most once per
    // Retrofit built, and not at all if the module never reads it.
    return provideOBBase64ConverterService(DoubleCheck.lazy(clientProvider));
  }

  public static DataModule_ProvideOBBase64ConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new DataModule_ProvideOBBase64ConverterServiceFactory(clientProvider);
  }

  public static DataModule_ProvideOBBase64ConverterServiceFactory create(
      javax.inject.Provider<OkHttpClient> clientProvider) {
    return new DataModule_ProvideOBBase64ConverterServiceFactory(Providers.<OkHttpClient>asDaggerProvider(clientProvider));
  }

  public static Retrofit provideOBBase64ConverterService(Lazy<OkHttpClient> client) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBBase64ConverterService(client));
  }
}
