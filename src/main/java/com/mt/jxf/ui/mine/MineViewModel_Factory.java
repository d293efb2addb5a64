/*
 * Builds MineViewModel instances for dependency injection. It holds one provider per constructor
 * dependency. On every get it pulls a fresh value from each and passes them in constructor order
 * to newInstance, so each call yields a new view model. The two create overloads accept either the
 * javax.inject or the Dagger provider type; the javax ones are wrapped first, so both reach the
 * same constructor.
 */
package com.mt.jxf.ui.mine;

import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.app.AppRepository;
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
public final class MineViewModel_Factory implements Factory<MineViewModel> {
  // The four provider fields follow the order of the MineViewModel constructor parameters.
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  private final Provider<DepositManager> depositManagerProvider;

  public MineViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<BalanceManager> balanceManagerProvider,
      Provider<DepositManager> depositManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.balanceManagerProvider = balanceManagerProvider;
    this.depositManagerProvider = depositManagerProvider;
  }

  @Override
  public MineViewModel get() {
    // The providers are queried at call time, not when the factory is built, so whether values are
    // shared depends on the providers themselves.
    return newInstance(repositoryProvider.get(), appRepositoryProvider.get(), balanceManagerProvider.get(), depositManagerProvider.get());
  }

  public static MineViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider,
      javax.inject.Provider<AppRepository> appRepositoryProvider,
      javax.inject.Provider<BalanceManager> balanceManagerProvider,
      javax.inject.Provider<DepositManager> depositManagerProvider) {
    // Adapts each javax.inject provider to the Dagger provider type the constructor requires.
    return new MineViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(appRepositoryProvider), Providers.asDaggerProvider(balanceManagerProvider), Providers.asDaggerProvider(depositManagerProvider));
  }

  public static MineViewModel_Factory create(Provider<AccountRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<BalanceManager> balanceManagerProvider,
      Provider<DepositManager> depositManagerProvider) {
    return new MineViewModel_Factory(repositoryProvider, appRepositoryProvider, balanceManagerProvider, depositManagerProvider);
  }

  public static MineViewModel newInstance(AccountRepository repository, AppRepository appRepository,
      BalanceManager balanceManager, DepositManager depositManager) {
    // The only place the view model is constructed; it can also be called directly without
    // providers.
    return new MineViewModel(repository, appRepository, balanceManager, depositManager);
  }
}
