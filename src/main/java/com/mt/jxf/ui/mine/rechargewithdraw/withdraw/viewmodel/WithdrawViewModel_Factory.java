/*
 * Builds WithdrawViewModel instances for Dagger from four injected providers: a recharge/withdraw
 * repository, an app repository, an account repository and a balance manager. The graph holds the
 * factory and calls get(), which pulls one value from each provider and passes them to newInstance
 * in constructor order. The static create overloads accept either Dagger or javax.inject
 * providers. newInstance lets callers build the view model from values they already hold.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.app.AppRepository;
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawViewModel_Factory implements Factory<WithdrawViewModel> {
  // Each provider is read again on every get() call, so whether instances are shared depends on
  // how the provider is scoped, not on this factory.
  private final Provider<RechargeWithdrawRepository> repositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  public WithdrawViewModel_Factory(Provider<RechargeWithdrawRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BalanceManager> balanceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.balanceManagerProvider = balanceManagerProvider;
  }

  @Override
  public WithdrawViewModel get() {
    // Builds a new WithdrawViewModel on each call, with arguments in the order newInstance and the
    // constructor expect.
    return newInstance(repositoryProvider.get(), appRepositoryProvider.get(), accountRepositoryProvider.get(), balanceManagerProvider.get());
  }

  public static WithdrawViewModel_Factory create(
      Provider<RechargeWithdrawRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BalanceManager> balanceManagerProvider) {
    return new WithdrawViewModel_Factory(repositoryProvider, appRepositoryProvider, accountRepositoryProvider, balanceManagerProvider);
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider so that both create overloads
  // produce the same factory type.
  public static WithdrawViewModel_Factory create(
      javax.inject.Provider<RechargeWithdrawRepository> repositoryProvider,
      javax.inject.Provider<AppRepository> appRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<BalanceManager> balanceManagerProvider) {
    return new WithdrawViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(appRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(balanceManagerProvider));
  }

  // Calls the constructor directly without touching any provider; the argument order must stay in
  // step with WithdrawViewModel's constructor.
  public static WithdrawViewModel newInstance(RechargeWithdrawRepository repository,
      AppRepository appRepository, AccountRepository accountRepository,
      BalanceManager balanceManager) {
    return new WithdrawViewModel(repository, appRepository, accountRepository, balanceManager);
  }
}
