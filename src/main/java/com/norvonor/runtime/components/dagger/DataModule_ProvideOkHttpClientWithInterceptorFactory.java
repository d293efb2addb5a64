/*
 * Builds the OkHttpClient carrying the QYAuthInterceptorOkHttpClient qualifier from a
 * LocalAuthorizationCodeDataSource, passing it to
 * DataModule.INSTANCE.provideOkHttpClientWithInterceptor. The data source is resolved from its
 * provider on every get(), unlike the AES and converter Retrofit factories, which receive their
 * client lazily. A null client from the module is rejected by checkNotNullFromProvides.
 */
package com.norvonor.runtime.components.dagger;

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
@QualifierMetadata("com.norvonor.runtime.components.dagger.QYAuthInterceptorOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideOkHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
  // Source of the LocalAuthorizationCodeDataSource given to the module. It is kept as a provider
  // and resolved only inside get().
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  public DataModule_ProvideOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  public static DataModule_ProvideOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static DataModule_ProvideOkHttpClientWithInterceptorFactory create(
      javax.inject.Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    // Adapts a javax.inject.Provider so the single constructor can be shared by both create
    // overloads.
    return new DataModule_ProvideOkHttpClientWithInterceptorFactory(Providers.asDaggerProvider(tokenHolderProvider));
  }

  public static OkHttpClient provideOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttpClientWithInterceptor(tokenHolder));
  }
}
