/*
 * Builds MatchListViewModel instances from two providers, one for the coroutine dispatcher
 * provider and one for the QYServiceLocator. get() pulls one value from each provider on every
 * call and passes both to newInstance, so each call constructs a new view model. Whether the two
 * dependencies are shared across calls is decided by the providers' scoping. create and
 * createFromJavaxProvider build the factory, the latter adapting javax.inject providers.
 */
package com.norvonor.sport.ui.pages.matches;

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
public final class MatchListViewModel_Factory implements Factory<MatchListViewModel> {
  public final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public final Provider<QYServiceLocator> serviceLocatorProvider;

  public MatchListViewModel_Factory(Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> serviceLocatorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public MatchListViewModel get() {
    // The dispatcher is fetched first and the locator second, matching the parameter order of
    // newInstance.
    return newInstance(dispatcherProvider.get(), serviceLocatorProvider.get());
  }

  public static MatchListViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> serviceLocatorProvider) {
    return new MatchListViewModel_Factory(dispatcherProvider, serviceLocatorProvider);
  }

  public static MatchListViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      javax.inject.Provider<QYServiceLocator> serviceLocatorProvider) {
    return new MatchListViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(serviceLocatorProvider));
  }

  /**
   * Static, so a view model can be built from ready dependencies without any provider.
   */
  public static MatchListViewModel newInstance(CoroutinesDispatcherProvider dispatcherProvider,
      QYServiceLocator serviceLocator) {
    return new MatchListViewModel(dispatcherProvider, serviceLocator);
  }
}
