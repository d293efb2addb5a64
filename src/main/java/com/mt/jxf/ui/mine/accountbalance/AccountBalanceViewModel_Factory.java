/*
 * Builds AccountBalanceViewModel instances for the dependency graph. It holds one provider for the
 * repository and one for the balance manager, and each get() call pulls values from both and
 * passes them to the constructor. The two create overloads differ only in the provider type they
 * accept. newInstance lets callers that already hold both objects skip the providers.
 */
package com.mt.jxf.ui.mine.accountbalance;

import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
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
public final class AccountBalanceViewModel_Factory implements Factory<AccountBalanceViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  public AccountBalanceViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<BalanceManager> balanceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.balanceManagerProvider = balanceManagerProvider;
  }

  @Override
  public AccountBalanceViewModel get() {
    // Resolves the providers in constructor order, repository first. Whether the objects are new
    // or shared depends on the providers' own scopes.
    return newInstance(repositoryProvider.get(), balanceManagerProvider.get());
  }

  public static AccountBalanceViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider,
      Provider<BalanceManager> balanceManagerProvider) {
    return new AccountBalanceViewModel_Factory(repositoryProvider, balanceManagerProvider);
  }

  public static AccountBalanceViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider,
      javax.inject.Provider<BalanceManager> balanceManagerProvider) {
    // Wraps the javax.inject providers so the same constructor can accept them.
    return new AccountBalanceViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(balanceManagerProvider));
  }

  public static AccountBalanceViewModel newInstance(AccountRepository repository,
      BalanceManager balanceManager) {
    return new AccountBalanceViewModel(repository, balanceManager);
  }
}
