/*
 * Wraps a Gson into a Retrofit GsonConverterFactory by calling
 * DataModule.INSTANCE.provideGsonConverterFactory, fetching the Gson from the supplied provider on
 * every get(). Both create overloads build a new factory around that one provider.
 */
package com.norvonor.runtime.components.dagger;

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
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideGsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson is resolved before the module call, so an error from the Gson provider surfaces
    // here rather than inside the module.
    return provideGsonConverterFactory(gsonProvider.get());
  }

  public static DataModule_ProvideGsonConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGsonConverterFactoryFactory(gsonProvider);
  }

  public static DataModule_ProvideGsonConverterFactoryFactory create(
      javax.inject.Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGsonConverterFactoryFactory(Providers.asDaggerProvider(gsonProvider));
  }

  public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    // A null converter factory from the module is turned into an exception, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideGsonConverterFactory(gson));
  }
}
