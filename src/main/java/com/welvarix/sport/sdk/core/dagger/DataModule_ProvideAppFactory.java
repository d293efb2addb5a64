/*
 * Assembles the Named App from a ServiceLocator, two Gson instances and a Moshi. All four are
 * resolved eagerly on each get() and passed to DataModule.INSTANCE.provideApp, and a null result
 * is rejected. The two Gson providers share a type, so swapping them would still compile. Their
 * positions in the constructor, in both create overloads and in provideApp must stay aligned.
 * Nothing is cached here despite the Singleton scope metadata.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;
import com.welvarix.sport.sdk.core.App;
import com.welvarix.sport.sdk.core.data.ServiceLocator;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DataModule_ProvideAppFactory implements Factory<App> {
  private final Provider<ServiceLocator> serviceLocatorProvider;

  private final Provider<Gson> gsonProvider;

  // Supplies the second Gson, passed as prettyPrintingGson; it must stay third in every argument
  // list.
  private final Provider<Gson> prettyPrintingGsonProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_ProvideAppFactory(Provider<ServiceLocator> serviceLocatorProvider,
      Provider<Gson> gsonProvider, Provider<Gson> prettyPrintingGsonProvider,
      Provider<Moshi> moshiProvider) {
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.gsonProvider = gsonProvider;
    this.prettyPrintingGsonProvider = prettyPrintingGsonProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public App get() {
    // All four dependencies are fetched before the module runs, so a failure in any provider stops
    // App creation.
    return provideApp(serviceLocatorProvider.get(), gsonProvider.get(), prettyPrintingGsonProvider.get(), moshiProvider.get());
  }

  public static DataModule_ProvideAppFactory create(
      Provider<ServiceLocator> serviceLocatorProvider, Provider<Gson> gsonProvider,
      Provider<Gson> prettyPrintingGsonProvider, Provider<Moshi> moshiProvider) {
    return new DataModule_ProvideAppFactory(serviceLocatorProvider, gsonProvider, prettyPrintingGsonProvider, moshiProvider);
  }

  public static DataModule_ProvideAppFactory create(
      javax.inject.Provider<ServiceLocator> serviceLocatorProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Gson> prettyPrintingGsonProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    // Each javax provider is adapted separately, in the same order as the Dagger-typed overload.
    return new DataModule_ProvideAppFactory(Providers.asDaggerProvider(serviceLocatorProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(prettyPrintingGsonProvider), Providers.asDaggerProvider(moshiProvider));
  }

  public static App provideApp(ServiceLocator serviceLocator, Gson gson, Gson prettyPrintingGson,
      Moshi moshi) {
    // checkNotNullFromProvides turns a null App into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApp(serviceLocator, gson, prettyPrintingGson, moshi));
  }
}
