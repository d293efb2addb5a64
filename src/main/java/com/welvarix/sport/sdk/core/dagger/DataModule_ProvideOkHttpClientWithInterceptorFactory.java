/*
 * Supplies the OkHttpClient qualified AuthInterceptorForAppOkHttpClient, which DataModule builds
 * from a LocalAuthorizationCodeDataSource. It mirrors the OB client factory in this package but
 * uses a different module method and qualifier, so the two clients are separate bindings even
 * though both take the same data source type.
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
@QualifierMetadata("com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForAppOkHttpClient")
@DaggerGenerated
public final class DataModule_ProvideOkHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  public DataModule_ProvideOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The data source is fetched eagerly on each call, before the module builds the client, and no
    // result is cached in this class.
    return provideOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  public static DataModule_ProvideOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static DataModule_ProvideOkHttpClientWithInterceptorFactory create(
      javax.inject.Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    // Accepts javax.inject providers by adapting them to Dagger's Provider type.
    return new DataModule_ProvideOkHttpClientWithInterceptorFactory(Providers.<LocalAuthorizationCodeDataSource>asDaggerProvider(tokenHolderProvider));
  }

  public static OkHttpClient provideOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttpClientWithInterceptor(tokenHolder));
  }
}
