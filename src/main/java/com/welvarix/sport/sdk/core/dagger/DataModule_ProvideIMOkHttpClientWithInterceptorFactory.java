/*
 * Supplies the OkHttpClient bound under AuthInterceptorForIMOkHttpClient by handing a
 * LocalAuthorizationCodeDataSource to DataModule.INSTANCE.provideIMOkHttpClientWithInterceptor.
 * Callers create it with either create overload; each get() then resolves the data source from the
 * stored provider and routes it through the static helper, which rejects null.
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
@QualifierMetadata("com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForIMOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideIMOkHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
  // Looked up again on every get(); this class holds no data source of its own.
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  public DataModule_ProvideIMOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    // No client is cached here, so each call asks the module again; the Singleton scope metadata
    // does not change this behavior.
    return provideIMOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  public static DataModule_ProvideIMOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideIMOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static DataModule_ProvideIMOkHttpClientWithInterceptorFactory create(
      javax.inject.Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    // Converts a javax.inject.Provider with Providers.asDaggerProvider before building the
    // factory.
    return new DataModule_ProvideIMOkHttpClientWithInterceptorFactory(Providers.asDaggerProvider(tokenHolderProvider));
  }

  public static OkHttpClient provideIMOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // A null client from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIMOkHttpClientWithInterceptor(tokenHolder));
  }
}
