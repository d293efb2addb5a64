/*
 * Builds BankListViewModel instances from an AccountRepository provider. get() fetches a
 * repository and passes it to newInstance, which calls the constructor directly. The two create
 * overloads accept either a Dagger Provider or a javax.inject Provider, and the second wraps its
 * argument with Providers.asDaggerProvider.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank;

import com.mt.jxf.data.model.accountcenter.account.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankListViewModel_Factory implements Factory<BankListViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public BankListViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new view model. The provider's binding decides whether the repository is
   * shared.
   */
  @Override
  public BankListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BankListViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new BankListViewModel_Factory(repositoryProvider);
  }

  public static BankListViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new BankListViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static BankListViewModel newInstance(AccountRepository repository) {
    return new BankListViewModel(repository);
  }
}
