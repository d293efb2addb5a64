/*
 * Creates the Named OBApiService by passing a Retrofit to
 * DataModule.INSTANCE.provideOBApiGsonConverter. It yields the same type as the Base64 factory and
 * differs only in the module method it calls. get() resolves the Retrofit on each call and returns
 * the null-checked result.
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
public final class DataModule_ProvideOBApiGsonConverterFactory implements Factory<OBApiService> {
  private final Provider<Retrofit> serviceProvider;

  public DataModule_ProvideOBApiGsonConverterFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OBApiService get() {
    // No service is kept between calls, so each call leads the module to build one again.
    return provideOBApiGsonConverter(serviceProvider.get());
  }

  public static DataModule_ProvideOBApiGsonConverterFactory create(
      Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideOBApiGsonConverterFactory(serviceProvider);
  }

  public static DataModule_ProvideOBApiGsonConverterFactory create(
      javax.inject.Provider<Retrofit> serviceProvider) {
    // Adapts a javax.inject.Provider so it can use the constructor shared with the other overload.
    return new DataModule_ProvideOBApiGsonConverterFactory(Providers.asDaggerProvider(serviceProvider));
  }

  public static OBApiService provideOBApiGsonConverter(Retrofit service) {
    // A null service from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBApiGsonConverter(service));
  }
}
