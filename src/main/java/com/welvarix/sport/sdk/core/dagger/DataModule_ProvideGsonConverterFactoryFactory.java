/*
 * Wraps the Named Gson in a Retrofit GsonConverterFactory through
 * DataModule.INSTANCE.provideGsonConverterFactory. get() takes Gson from the stored provider on
 * every call and passes it to the static helper, which rejects a null result.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideGsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // Gson is fetched on each call, so the converter is built from whatever instance the provider
    // returns at that moment.
    return provideGsonConverterFactory(gsonProvider.get());
  }

  public static DataModule_ProvideGsonConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGsonConverterFactoryFactory(gsonProvider);
  }

  public static DataModule_ProvideGsonConverterFactoryFactory create(
      javax.inject.Provider<Gson> gsonProvider) {
    // Behaves like the other create, after adapting the javax.inject.Provider with
    // Providers.asDaggerProvider.
    return new DataModule_ProvideGsonConverterFactoryFactory(Providers.asDaggerProvider(gsonProvider));
  }

  public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    // A null from the module becomes a NullPointerException here instead of a null converter.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideGsonConverterFactory(gson));
  }
}
