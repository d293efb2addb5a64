/*
 * Builds QuickSelectViewModel instances for Dagger from two providers. Each get call resolves a
 * dispatcher provider and a service locator and hands both to the constructor through newInstance.
 * The two create overloads accept Dagger or javax.inject providers and wrap the latter, so both
 * reach the same constructor.
 */
package com.norvonor.sport.ui.pages.detail;

import com.norvonor.runtime.components.network.QYServiceLocator;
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
public final class QuickSelectViewModel_Factory implements Factory<QuickSelectViewModel> {
  /**
   * Resolved on every get call, so whether view models share one dispatcher provider depends on
   * how this provider is scoped.
   */
  public final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public final Provider<QYServiceLocator> locatorProvider;

  public QuickSelectViewModel_Factory(Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> locatorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public QuickSelectViewModel get() {
    // Resolves the dispatcher first and the locator second, and builds a new view model on each
    // call rather than caching one.
    return newInstance(dispatcherProvider.get(), locatorProvider.get());
  }

  public static QuickSelectViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> locatorProvider) {
    return new QuickSelectViewModel_Factory(dispatcherProvider, locatorProvider);
  }

  public static QuickSelectViewModel_Factory create(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      javax.inject.Provider<QYServiceLocator> locatorProvider) {
    // Converts each javax.inject provider with Providers.asDaggerProvider before delegating to the
    // regular constructor.
    return new QuickSelectViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(locatorProvider));
  }

  /**
   * Builds the view model directly when both dependencies are already at hand.
   */
  public static QuickSelectViewModel newInstance(CoroutinesDispatcherProvider dispatcherProvider,
      QYServiceLocator locator) {
    return new QuickSelectViewModel(dispatcherProvider, locator);
  }
}
