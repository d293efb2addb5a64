/*
 * Builds DemoViewModel instances for Dagger. Each get call asks the held provider for a
 * CoroutinesDispatcherProvider and passes it to the constructor, so every call returns a new view
 * model.
 */
package com.mt.jxf.ui.demo;

import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DemoViewModel_Factory implements Factory<DemoViewModel> {
  // Read on every get and never cached here, so whether the dispatcher is shared is decided by the
  // graph that supplies this provider.
  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public DemoViewModel_Factory(Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DemoViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static DemoViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new DemoViewModel_Factory(dispatcherProvider);
  }

  // Accepts javax.inject providers as well and wraps them with Providers.asDaggerProvider, so both
  // kinds end up in the same field.
  public static DemoViewModel_Factory create(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new DemoViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  // Builds the view model directly from a dispatcher already at hand, with no provider involved.
  public static DemoViewModel newInstance(CoroutinesDispatcherProvider dispatcherProvider) {
    return new DemoViewModel(dispatcherProvider);
  }
}
