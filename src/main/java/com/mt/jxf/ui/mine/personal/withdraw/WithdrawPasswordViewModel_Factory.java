/*
 * Builds WithdrawPasswordViewModel instances from an AccountRepository provider. get() asks the
 * provider for a repository and passes it to newInstance, which calls the constructor directly.
 * The two create overloads accept either a Dagger Provider or a javax.inject Provider, and the
 * second converts its argument with Providers.asDaggerProvider.
 */
package com.mt.jxf.ui.mine.personal.withdraw;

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
public final class WithdrawPasswordViewModel_Factory implements Factory<WithdrawPasswordViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public WithdrawPasswordViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call constructs a new view model. Whether the repository is shared between calls depends
   * on how the provider is bound.
   */
  @Override
  public WithdrawPasswordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WithdrawPasswordViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new WithdrawPasswordViewModel_Factory(repositoryProvider);
  }

  public static WithdrawPasswordViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new WithdrawPasswordViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static WithdrawPasswordViewModel newInstance(AccountRepository repository) {
    return new WithdrawPasswordViewModel(repository);
  }
}
