/*
 * Supplies the OkHttpClient bound under the AuthInterceptorForFBOkHttpClient qualifier by passing
 * a LocalAuthorizationCodeDataSource to DataModule.INSTANCE.provideFBOkHttpClientWithInterceptor.
 * Callers build an instance through either create overload, then call get(), which takes the data
 * source from the stored provider and sends it through the static helper.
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
@QualifierMetadata("com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForFBOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideFBOkHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
  // Read again on every get(); this class keeps no reference to the data source it returns.
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  public DataModule_ProvideFBOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each call asks the module for a new client; the Singleton scope
    // metadata on the class does not change what get() does.
    return provideFBOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  public static DataModule_ProvideFBOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideFBOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static DataModule_ProvideFBOkHttpClientWithInterceptorFactory create(
      javax.inject.Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    // Converts a javax.inject.Provider with Providers.asDaggerProvider so both provider types
    // reach the same constructor.
    return new DataModule_ProvideFBOkHttpClientWithInterceptorFactory(Providers.asDaggerProvider(tokenHolderProvider));
  }

  public static OkHttpClient provideFBOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideFBOkHttpClientWithInterceptor(tokenHolder));
  }
}
