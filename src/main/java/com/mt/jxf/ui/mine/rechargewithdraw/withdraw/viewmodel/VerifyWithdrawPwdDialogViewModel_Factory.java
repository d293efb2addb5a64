/*
 * Dagger factory that builds VerifyWithdrawPwdDialogViewModel from a RechargeWithdrawRepository
 * provider and an AccountRepository provider. get() asks both providers for values and passes them
 * to newInstance, which calls the view model constructor. The two create overloads build the
 * factory from Dagger or javax.inject providers.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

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
public final class VerifyWithdrawPwdDialogViewModel_Factory implements Factory<VerifyWithdrawPwdDialogViewModel> {
  private final Provider<RechargeWithdrawRepository> repositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public VerifyWithdrawPwdDialogViewModel_Factory(
      Provider<RechargeWithdrawRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public VerifyWithdrawPwdDialogViewModel get() {
    // Both providers are asked on every call, so whether repositories are shared between view
    // models depends on how the providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static VerifyWithdrawPwdDialogViewModel_Factory create(
      Provider<RechargeWithdrawRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new VerifyWithdrawPwdDialogViewModel_Factory(repositoryProvider, accountRepositoryProvider);
  }

  /**
   * Takes javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * handing them to the constructor.
   */
  public static VerifyWithdrawPwdDialogViewModel_Factory create(
      javax.inject.Provider<RechargeWithdrawRepository> repositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new VerifyWithdrawPwdDialogViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  /**
   * Static, so callers holding repositories can build the view model directly without going
   * through providers.
   */
  public static VerifyWithdrawPwdDialogViewModel newInstance(RechargeWithdrawRepository repository,
      AccountRepository accountRepository) {
    return new VerifyWithdrawPwdDialogViewModel(repository, accountRepository);
  }
}
