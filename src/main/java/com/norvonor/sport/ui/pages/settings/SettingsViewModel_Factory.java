/*
 * Dagger factory for SettingsViewModel. It holds a provider of the coroutine dispatcher provider
 * and builds a new view model each time get is called. Static helpers build the factory from a
 * Dagger or javax provider, or build the view model directly from an already resolved dependency.
 */
package com.norvonor.sport.ui.pages.settings;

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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // Queried on every get rather than once, so the dependency's own scope decides whether instances
  // are shared.
  public final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public SettingsViewModel_Factory(Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call returns a new SettingsViewModel.
    return newInstance(dispatcherProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new SettingsViewModel_Factory(dispatcherProvider);
  }

  public static SettingsViewModel_Factory createWithJavaxProvider(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type so both kinds of provider lead to
    // the same constructor.
    return new SettingsViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SettingsViewModel newInstance(CoroutinesDispatcherProvider dispatcherProvider) {
    return new SettingsViewModel(dispatcherProvider);
  }
}
