/*
 * Creates the Named OBApiService by passing a Retrofit to
 * DataModule.INSTANCE.provideOBApiBase64Converter. get() resolves the Retrofit from the stored
 * provider on every call, and the static helper null-checks the service before returning it.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.ob.OBApiService;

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
public final class DataModule_ProvideOBApiBase64ConverterFactory implements Factory<OBApiService> {
  private final Provider<Retrofit> serviceProvider;

  public DataModule_ProvideOBApiBase64ConverterFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OBApiService get() {
    // Nothing is stored, so every call resolves the Retrofit and has the module build the service
    // again.
    return provideOBApiBase64Converter(serviceProvider.get());
  }

  public static DataModule_ProvideOBApiBase64ConverterFactory create(
      Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideOBApiBase64ConverterFactory(serviceProvider);
  }

  public static DataModule_ProvideOBApiBase64ConverterFactory create(
      javax.inject.Provider<Retrofit> serviceProvider) {
    // The javax.inject.Provider variant, adapted with Providers.asDaggerProvider to the same
    // constructor.
    return new DataModule_ProvideOBApiBase64ConverterFactory(Providers.asDaggerProvider(serviceProvider));
  }

  public static OBApiService provideOBApiBase64Converter(Retrofit service) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBApiBase64Converter(service));
  }
}
