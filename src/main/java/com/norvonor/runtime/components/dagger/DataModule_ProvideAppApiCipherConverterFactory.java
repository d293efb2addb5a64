/*
 * Turns a Retrofit instance into an AESApiService through
 * DataModule.INSTANCE.provideAppApiCipherConverter, resolving the Retrofit provider on each get()
 * call. Both create overloads end in the same constructor, and the javax.inject variant is wrapped
 * by Providers.asDaggerProvider first.
 */
package com.norvonor.runtime.components.dagger;

import com.norvonor.runtime.components.network.data.repo.aes.AESApiService;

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
public final class DataModule_ProvideAppApiCipherConverterFactory implements Factory<AESApiService> {
  private final Provider<Retrofit> serviceProvider;

  public DataModule_ProvideAppApiCipherConverterFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AESApiService get() {
    // The Retrofit comes from whatever provider was passed in, so this class does not choose which
    // qualified Retrofit is used.
    return provideAppApiCipherConverter(serviceProvider.get());
  }

  public static DataModule_ProvideAppApiCipherConverterFactory create(
      Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideAppApiCipherConverterFactory(serviceProvider);
  }

  public static DataModule_ProvideAppApiCipherConverterFactory create(
      javax.inject.Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideAppApiCipherConverterFactory(Providers.asDaggerProvider(serviceProvider));
  }

  public static AESApiService provideAppApiCipherConverter(Retrofit service) {
    // A null service from the module raises an exception here instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAppApiCipherConverter(service));
  }
}
