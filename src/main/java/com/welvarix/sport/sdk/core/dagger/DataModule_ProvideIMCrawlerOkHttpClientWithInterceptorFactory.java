/*
 * Supplies the OkHttpClient bound under AuthInterceptorForIMCrawlerOkHttpClient by passing a
 * LocalAuthorizationCodeDataSource to
 * DataModule.INSTANCE.provideIMCrawlerOkHttpClientWithInterceptor. An instance is built through
 * either create overload; each get() then takes the data source from the stored provider and sends
 * it through the static helper, which checks for null.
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
@QualifierMetadata("com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForIMCrawlerOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
  // Queried on each get(); the data source is not kept in this class.
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  public DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Stores no client, so every call has the module build a client again; the Singleton scope
    // metadata does not change this method.
    return provideIMCrawlerOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  public static DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory create(
      javax.inject.Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    // Wraps a javax.inject.Provider with Providers.asDaggerProvider so it fits the constructor.
    return new DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory(Providers.asDaggerProvider(tokenHolderProvider));
  }

  public static OkHttpClient provideIMCrawlerOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIMCrawlerOkHttpClientWithInterceptor(tokenHolder));
  }
}
