/*
 * Builds VerifyPhoneAndEmailViewModel instances for Dagger. The factory stores a provider of
 * AccountRepository, and each get() call fetches a repository from it and passes it to
 * newInstance, which calls the constructor. The create overloads only build the factory; the one
 * taking a javax provider wraps it into a Dagger provider first, so the stored field is always a
 * Dagger provider.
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
public final class VerifyPhoneAndEmailViewModel_Factory implements Factory<VerifyPhoneAndEmailViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public VerifyPhoneAndEmailViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyPhoneAndEmailViewModel get() {
    // A new view model is created on each call; sharing of the repository is decided by the
    // provider, not here.
    return newInstance(repositoryProvider.get());
  }

  public static VerifyPhoneAndEmailViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new VerifyPhoneAndEmailViewModel_Factory(repositoryProvider);
  }

  public static VerifyPhoneAndEmailViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new VerifyPhoneAndEmailViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static VerifyPhoneAndEmailViewModel newInstance(AccountRepository repository) {
    return new VerifyPhoneAndEmailViewModel(repository);
  }
}
