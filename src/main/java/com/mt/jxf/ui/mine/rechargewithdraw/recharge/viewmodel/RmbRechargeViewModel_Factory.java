/*
 * Builds RmbRechargeViewModel instances for the dependency graph. The factory holds one provider
 * per constructor argument, and each get() pulls values from them and passes them to newInstance.
 * The two create overloads accept either Dagger or javax.inject providers, and the latter are
 * wrapped so the fields always hold Dagger providers.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel;

import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RmbRechargeViewModel_Factory implements Factory<RmbRechargeViewModel> {
  private final Provider<RechargeWithdrawRepository> repositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public RmbRechargeViewModel_Factory(Provider<RechargeWithdrawRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RmbRechargeViewModel get() {
    // Queries both providers on every call, in argument order, so nothing is cached here. Whether
    // the repositories are shared depends on how their own providers are scoped.
    return newInstance(repositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static RmbRechargeViewModel_Factory create(
      Provider<RechargeWithdrawRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RmbRechargeViewModel_Factory(repositoryProvider, accountRepositoryProvider);
  }

  public static RmbRechargeViewModel_Factory create(
      javax.inject.Provider<RechargeWithdrawRepository> repositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider, so both overloads produce the
    // same kind of factory.
    return new RmbRechargeViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static RmbRechargeViewModel newInstance(RechargeWithdrawRepository repository,
      AccountRepository accountRepository) {
    return new RmbRechargeViewModel(repository, accountRepository);
  }
}
