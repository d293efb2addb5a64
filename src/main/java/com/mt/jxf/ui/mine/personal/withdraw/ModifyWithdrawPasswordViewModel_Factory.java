/*
 * Builds ModifyWithdrawPasswordViewModel instances for Dagger. Each get() requests an
 * AccountRepository from the stored provider and passes it to the constructor through the static
 * newInstance. newInstance can also be called directly with any repository. The two create
 * overloads take a Dagger Provider or a javax.inject.Provider; the second is wrapped with
 * Providers.asDaggerProvider first, so the field always holds the Dagger type.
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
@SuppressWarnings("unchecked")
public final class ModifyWithdrawPasswordViewModel_Factory implements Factory<ModifyWithdrawPasswordViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public ModifyWithdrawPasswordViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModifyWithdrawPasswordViewModel get() {
    // The repository is fetched on every get(), so whether instances share one repository depends
    // on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ModifyWithdrawPasswordViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new ModifyWithdrawPasswordViewModel_Factory(repositoryProvider);
  }

  public static ModifyWithdrawPasswordViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new ModifyWithdrawPasswordViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ModifyWithdrawPasswordViewModel newInstance(AccountRepository repository) {
    return new ModifyWithdrawPasswordViewModel(repository);
  }
}
