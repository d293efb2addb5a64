/*
 * Builds BettingSlipViewModel instances for Dagger. The factory keeps two providers, and each get
 * call takes a dispatcher provider and a service locator from them and passes both to the
 * constructor through newInstance. The two create overloads accept either Dagger or javax.inject
 * providers and both end in the same constructor.
 */
package com.norvonor.sport.ui.pages.bettingslip;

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
public final class BettingSlipViewModel_Factory implements Factory<BettingSlipViewModel> {
  /**
   * Read on every get call, so whether view models share one dispatcher provider depends on how
   * this provider is scoped.
   */
  public final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public final Provider<QYServiceLocator> locatorProvider;

  public BettingSlipViewModel_Factory(Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> locatorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public BettingSlipViewModel get() {
    // Resolves the dispatcher before the locator, and builds a new view model on each call rather
    // than reusing one.
    return newInstance(dispatcherProvider.get(), locatorProvider.get());
  }

  public static BettingSlipViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> locatorProvider) {
    return new BettingSlipViewModel_Factory(dispatcherProvider, locatorProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so this overload can reuse
   * the Dagger-provider constructor.
   */
  public static BettingSlipViewModel_Factory create(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      javax.inject.Provider<QYServiceLocator> locatorProvider) {
    return new BettingSlipViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(locatorProvider));
  }

  /**
   * Calls the constructor directly, for callers that already hold both dependencies and need no
   * providers.
   */
  public static BettingSlipViewModel newInstance(CoroutinesDispatcherProvider dispatcherProvider,
      QYServiceLocator locator) {
    return new BettingSlipViewModel(dispatcherProvider, locator);
  }
}
