/*
 * Supplies the OkHttpClient qualified AuthInterceptorForOBOkHttpClient, which DataModule builds
 * from a LocalAuthorizationCodeDataSource. Unlike the Retrofit factories here, it resolves its
 * dependency eagerly: get() fetches the data source from the provider, then the static method
 * passes it to DataModule.INSTANCE and rejects a null client.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForOBOkHttpClient")
@DaggerGenerated
public final class DataModule_ProvideOBOkHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
  /**
   * Asked for a value on every get(); the factory keeps no data source or client of its own.
   */
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  public DataModule_ProvideOBOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOBOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  public static DataModule_ProvideOBOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideOBOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static DataModule_ProvideOBOkHttpClientWithInterceptorFactory create(
      javax.inject.Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    // Wraps a javax.inject provider with Providers.asDaggerProvider, so both provider kinds build
    // the same factory.
    return new DataModule_ProvideOBOkHttpClientWithInterceptorFactory(Providers.<LocalAuthorizationCodeDataSource>asDaggerProvider(tokenHolderProvider));
  }

  public static OkHttpClient provideOBOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // A null client from the module raises NullPointerException here instead of reaching the
    // places it is injected.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBOkHttpClientWithInterceptor(tokenHolder));
  }
}
