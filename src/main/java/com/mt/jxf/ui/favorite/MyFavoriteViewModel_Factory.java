/*
 * Builds a new MyFavoriteViewModel each time get() is called, pulling a dispatcher provider,
 * service locator, balance manager and deposit manager from four stored providers. The two create
 * overloads accept either Dagger's own Provider or javax.inject.Provider and adapt the latter with
 * Providers.asDaggerProvider, so both reach the same constructor. get() routes through
 * newInstance, which is the one place in this class that calls the ViewModel constructor.
 */
package com.mt.jxf.ui.favorite;

import com.norvonor.runtime.components.network.QYServiceLocator;
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider;
import com.mt.jxf.manager.BalanceManager;
import com.mt.jxf.manager.DepositManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyFavoriteViewModel_Factory implements Factory<MyFavoriteViewModel> {
  // Providers are stored rather than values, so each get() asks them again; whether that yields a
  // shared or a fresh object depends on how each dependency is bound.
  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  private final Provider<QYServiceLocator> serviceLocatorProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  private final Provider<DepositManager> depositManagerProvider;

  public MyFavoriteViewModel_Factory(Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> serviceLocatorProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<DepositManager> depositManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.balanceManagerProvider = balanceManagerProvider;
    this.depositManagerProvider = depositManagerProvider;
  }

  @Override
  public MyFavoriteViewModel get() {
    // The empty @ScopeMetadata records no scope, so nothing is cached here: two get() calls return
    // two distinct ViewModels built from whatever the providers hand back at that moment.
    return newInstance(dispatcherProvider.get(), serviceLocatorProvider.get(), balanceManagerProvider.get(), depositManagerProvider.get());
  }

  public static MyFavoriteViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<QYServiceLocator> serviceLocatorProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<DepositManager> depositManagerProvider) {
    return new MyFavoriteViewModel_Factory(dispatcherProvider, serviceLocatorProvider, balanceManagerProvider, depositManagerProvider);
  }

  public static MyFavoriteViewModel_Factory create(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      javax.inject.Provider<QYServiceLocator> serviceLocatorProvider,
      javax.inject.Provider<BalanceManager> balanceManagerProvider,
      javax.inject.Provider<DepositManager> depositManagerProvider) {
    // Each javax provider is wrapped separately, in the same order as the Dagger overload expects:
    // dispatcher, service locator, balance manager, deposit manager.
    return new MyFavoriteViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(serviceLocatorProvider), Providers.asDaggerProvider(balanceManagerProvider), Providers.asDaggerProvider(depositManagerProvider));
  }

  public static MyFavoriteViewModel newInstance(CoroutinesDispatcherProvider dispatcher,
      QYServiceLocator serviceLocator, BalanceManager balanceManager,
      DepositManager depositManager) {
    return new MyFavoriteViewModel(dispatcher, serviceLocator, balanceManager, depositManager);
  }
}
