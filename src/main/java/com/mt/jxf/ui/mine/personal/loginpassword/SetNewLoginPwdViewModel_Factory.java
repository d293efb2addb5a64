/*
 * Builds SetNewLoginPwdViewModel instances for Dagger. Each get() asks the stored provider for an
 * AccountRepository and hands it to the constructor through newInstance. Whether two view models
 * share one repository depends on how that provider is scoped. The two create overloads accept
 * either a Dagger provider or a javax.inject provider.
 */
package com.mt.jxf.ui.mine.personal.loginpassword;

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
public final class SetNewLoginPwdViewModel_Factory implements Factory<SetNewLoginPwdViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public SetNewLoginPwdViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetNewLoginPwdViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetNewLoginPwdViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new SetNewLoginPwdViewModel_Factory(repositoryProvider);
  }

  public static SetNewLoginPwdViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    // A javax.inject provider is wrapped by Providers.asDaggerProvider, so the factory always
    // stores the Dagger Provider type.
    return new SetNewLoginPwdViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SetNewLoginPwdViewModel newInstance(AccountRepository repository) {
    return new SetNewLoginPwdViewModel(repository);
  }
}
