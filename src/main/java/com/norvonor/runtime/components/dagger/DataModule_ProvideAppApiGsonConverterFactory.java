/*
 * Creates a GsonApiService from a Retrofit instance by delegating to
 * DataModule.INSTANCE.provideAppApiGsonConverter, resolving the Retrofit provider again on each
 * get(). Callers holding a javax.inject.Provider use the second create overload, which adapts it
 * to Dagger's Provider type.
 */
package com.norvonor.runtime.components.dagger;

import com.norvonor.runtime.components.network.data.repo.gson.GsonApiService;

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
    "rawtypes"
})
public final class DataModule_ProvideAppApiGsonConverterFactory implements Factory<GsonApiService> {
  // Supplies the Retrofit passed to the module, and the caller of create decides which Retrofit
  // that is.
  private final Provider<Retrofit> serviceProvider;

  public DataModule_ProvideAppApiGsonConverterFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GsonApiService get() {
    return provideAppApiGsonConverter(serviceProvider.get());
  }

  public static DataModule_ProvideAppApiGsonConverterFactory create(
      Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideAppApiGsonConverterFactory(serviceProvider);
  }

  public static DataModule_ProvideAppApiGsonConverterFactory create(
      javax.inject.Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideAppApiGsonConverterFactory(Providers.asDaggerProvider(serviceProvider));
  }

  public static GsonApiService provideAppApiGsonConverter(Retrofit service) {
    // checkNotNullFromProvides turns a null module result into an exception, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAppApiGsonConverter(service));
  }
}
