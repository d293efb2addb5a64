/*
 * Produces the Named IMCrawlerApiService from a Retrofit by calling
 * DataModule.INSTANCE.provideIMCrawlerApiGsonConverter. get() resolves the Retrofit from the
 * stored provider on every call and hands it to the static helper, which refuses a null result.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.im.IMCrawlerApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideIMCrawlerApiGsonConverterFactory implements Factory<IMCrawlerApiService> {
  private final Provider<Retrofit> serviceProvider;

  public DataModule_ProvideIMCrawlerApiGsonConverterFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IMCrawlerApiService get() {
    // Each call resolves the Retrofit and builds the service again, because the class stores no
    // result.
    return provideIMCrawlerApiGsonConverter(serviceProvider.get());
  }

  public static DataModule_ProvideIMCrawlerApiGsonConverterFactory create(
      Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideIMCrawlerApiGsonConverterFactory(serviceProvider);
  }

  public static DataModule_ProvideIMCrawlerApiGsonConverterFactory create(
      javax.inject.Provider<Retrofit> serviceProvider) {
    // Adapts a javax.inject.Provider with Providers.asDaggerProvider, then builds the same factory
    // as the other overload.
    return new DataModule_ProvideIMCrawlerApiGsonConverterFactory(Providers.asDaggerProvider(serviceProvider));
  }

  public static IMCrawlerApiService provideIMCrawlerApiGsonConverter(Retrofit service) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIMCrawlerApiGsonConverter(service));
  }
}
