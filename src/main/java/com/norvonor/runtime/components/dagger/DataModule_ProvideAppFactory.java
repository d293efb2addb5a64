/*
 * Produces the QYApp object from an AppRouter, a QYServiceLocator and a Gson by calling
 * DataModule.INSTANCE.provideApp. The three providers are fixed at construction. Every get()
 * resolves each of them in the order router, service locator, Gson before calling the module. The
 * static provideApp makes the actual call and rejects a null result, so both entry points share
 * that check.
 */
package com.norvonor.runtime.components.dagger;

import com.norvonor.runtime.QYApp;
import com.norvonor.runtime.components.network.QYServiceLocator;
import com.norvonor.runtime.components.router.AppRouter;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideAppFactory implements Factory<QYApp> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<QYServiceLocator> serviceLocatorProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideAppFactory(Provider<AppRouter> routerProvider,
      Provider<QYServiceLocator> serviceLocatorProvider, Provider<Gson> gsonProvider) {
    this.routerProvider = routerProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public QYApp get() {
    // All dependencies are fetched eagerly, so a provider that throws stops the call before
    // provideApp runs and the later providers are not touched.
    return provideApp(routerProvider.get(), serviceLocatorProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvideAppFactory create(Provider<AppRouter> routerProvider,
      Provider<QYServiceLocator> serviceLocatorProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideAppFactory(routerProvider, serviceLocatorProvider, gsonProvider);
  }

  public static DataModule_ProvideAppFactory create(
      javax.inject.Provider<AppRouter> routerProvider,
      javax.inject.Provider<QYServiceLocator> serviceLocatorProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Each javax.inject.Provider is adapted separately so the constructor only ever sees Dagger's
    // Provider type.
    return new DataModule_ProvideAppFactory(Providers.asDaggerProvider(routerProvider), Providers.asDaggerProvider(serviceLocatorProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static QYApp provideApp(AppRouter router, QYServiceLocator serviceLocator, Gson gson) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApp(router, serviceLocator, gson));
  }
}
