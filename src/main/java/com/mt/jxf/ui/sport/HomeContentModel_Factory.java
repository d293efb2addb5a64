/*
 * Creates HomeContentModel objects from three providers: a coroutine dispatcher provider, a
 * QYServiceLocator and a BalanceManager. get() pulls one value from each provider in that order
 * and hands them to newInstance. As a result, each call yields a new model, while whether the
 * dependencies themselves are shared depends on how they are bound. Static create methods accept
 * either Dagger or javax.inject providers.
 */
package com.mt.jxf.ui.sport;

import com.norvonor.runtime.components.network.QYServiceLocator;
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider;
import com.mt.jxf.manager.BalanceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeContentModel_Factory implements Factory<HomeContentModel> {
  /**
   * Supplies the coroutine dispatcher provider passed as the model's first constructor argument.
   */
  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  /**
   * Supplies the service locator, the second constructor argument.
   */
  private final Provider<QYServiceLocator> serviceLocatorProvider;

  /**
   * Supplies the BalanceManager, the third constructor argument.
   */
  private final Provider<BalanceManager> balanceManagerProvider;

  public HomeContentModel_Factory(Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> serviceLocatorProvider,
      Provider<BalanceManager> balanceManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.balanceManagerProvider = balanceManagerProvider;
  }

  @Override
  public HomeContentModel get() {
    // The argument order must match the HomeContentModel constructor. Because two of the
    // parameters differ in type, a swap would fail to compile rather than pass silently.
    return newInstance(dispatcherProvider.get(), serviceLocatorProvider.get(), balanceManagerProvider.get());
  }

  public static HomeContentModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> serviceLocatorProvider,
      Provider<BalanceManager> balanceManagerProvider) {
    return new HomeContentModel_Factory(dispatcherProvider, serviceLocatorProvider, balanceManagerProvider);
  }

  public static HomeContentModel_Factory create(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      javax.inject.Provider<QYServiceLocator> serviceLocatorProvider,
      javax.inject.Provider<BalanceManager> balanceManagerProvider) {
    // Each javax.inject provider is wrapped separately as a Dagger provider before the factory is
    // built.
    return new HomeContentModel_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(serviceLocatorProvider), Providers.asDaggerProvider(balanceManagerProvider));
  }

  public static HomeContentModel newInstance(CoroutinesDispatcherProvider dispatcherProvider,
      QYServiceLocator serviceLocator, BalanceManager balanceManager) {
    // Builds the model directly from values already in hand, without consulting any provider.
    return new HomeContentModel(dispatcherProvider, serviceLocator, balanceManager);
  }
}
