/*
 * Builds MainViewModel for Dagger from four providers: account repository, app repository, balance
 * manager and deposit manager. get() resolves three of them immediately and passes the app
 * repository as a Lazy made by DoubleCheck.lazy, so it is taken from its provider only when the
 * view model first asks for it, and then cached. The create overloads only construct the factory,
 * wrapping javax providers into Dagger providers first.
 */
package com.mt.jxf.ui.main;

import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.app.AppRepository;
import com.mt.jxf.manager.BalanceManager;
import com.mt.jxf.manager.DepositManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  /**
   * Held as a plain provider but never called directly; get() wraps it with DoubleCheck.lazy each
   * time a view model is built.
   */
  private final Provider<AppRepository> appRepositoryLazyProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  private final Provider<DepositManager> depositManagerProvider;

  public MainViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryLazyProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<DepositManager> depositManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appRepositoryLazyProvider = appRepositoryLazyProvider;
    this.balanceManagerProvider = balanceManagerProvider;
    this.depositManagerProvider = depositManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Argument order must match the MainViewModel constructor: account repository, lazy app
    // repository, balance manager, deposit manager.
    return newInstance(repositoryProvider.get(), DoubleCheck.lazy(appRepositoryLazyProvider), balanceManagerProvider.get(), depositManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AccountRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryLazyProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<DepositManager> depositManagerProvider) {
    return new MainViewModel_Factory(repositoryProvider, appRepositoryLazyProvider, balanceManagerProvider, depositManagerProvider);
  }

  public static MainViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider,
      javax.inject.Provider<AppRepository> appRepositoryLazyProvider,
      javax.inject.Provider<BalanceManager> balanceManagerProvider,
      javax.inject.Provider<DepositManager> depositManagerProvider) {
    // Each javax provider is adapted separately, so the factory stores only Dagger providers.
    return new MainViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(appRepositoryLazyProvider), Providers.asDaggerProvider(balanceManagerProvider), Providers.asDaggerProvider(depositManagerProvider));
  }

  public static MainViewModel newInstance(AccountRepository repository,
      Lazy<AppRepository> appRepositoryLazy, BalanceManager balanceManager,
      DepositManager depositManager) {
    // newInstance takes an already built Lazy, so callers outside Dagger decide themselves when
    // the app repository is resolved.
    return new MainViewModel(repository, appRepositoryLazy, balanceManager, depositManager);
  }
}
