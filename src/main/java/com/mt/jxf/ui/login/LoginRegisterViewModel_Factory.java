/*
 * Creates LoginRegisterViewModel instances for Dagger. On each get() call it takes an
 * AccountRepository from the held provider and hands it to the constructor through newInstance;
 * the two create overloads accept different provider types.
 */
package com.mt.jxf.ui.login;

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
public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public LoginRegisterViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginRegisterViewModel get() {
    // The repository is requested on every call, so whether it is shared across view models
    // depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static LoginRegisterViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new LoginRegisterViewModel_Factory(repositoryProvider);
  }

  public static LoginRegisterViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    // The javax.inject provider is wrapped as a Dagger Provider, so either overload ends in the
    // same constructor.
    return new LoginRegisterViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static LoginRegisterViewModel newInstance(AccountRepository repository) {
    return new LoginRegisterViewModel(repository);
  }
}
