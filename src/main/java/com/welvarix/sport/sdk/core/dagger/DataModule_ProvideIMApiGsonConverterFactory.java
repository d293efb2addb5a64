/*
 * Turns the Named Retrofit into an IMApiService by passing it to
 * DataModule.INSTANCE.provideIMApiGsonConverter. get() takes the Retrofit from the stored provider
 * on each call, and the static helper null-checks the service before returning it.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.imservice.IMApiService;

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
public final class DataModule_ProvideIMApiGsonConverterFactory implements Factory<IMApiService> {
  private final Provider<Retrofit> serviceProvider;

  public DataModule_ProvideIMApiGsonConverterFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IMApiService get() {
    // No service is cached in this class, so each call makes the module build the service again.
    return provideIMApiGsonConverter(serviceProvider.get());
  }

  public static DataModule_ProvideIMApiGsonConverterFactory create(
      Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideIMApiGsonConverterFactory(serviceProvider);
  }

  public static DataModule_ProvideIMApiGsonConverterFactory create(
      javax.inject.Provider<Retrofit> serviceProvider) {
    // The javax.inject.Provider variant; the adapter lets both provider types share the one
    // constructor.
    return new DataModule_ProvideIMApiGsonConverterFactory(Providers.asDaggerProvider(serviceProvider));
  }

  public static IMApiService provideIMApiGsonConverter(Retrofit service) {
    // A null service from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIMApiGsonConverter(service));
  }
}
