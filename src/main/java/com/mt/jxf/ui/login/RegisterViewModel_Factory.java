/*
 * Builds RegisterViewModel instances for Dagger. The factory keeps a provider of
 * AccountRepository, and each get() call takes a repository from it and hands it to newInstance,
 * which calls the view model's constructor. The two create overloads differ only in the provider
 * type they accept; the javax one is first adapted into a Dagger provider.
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
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public RegisterViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Every call builds a new view model; whether the repository is shared between them depends on
    // the provider passed in.
    return newInstance(repositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new RegisterViewModel_Factory(repositoryProvider);
  }

  public static RegisterViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new RegisterViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static RegisterViewModel newInstance(AccountRepository repository) {
    return new RegisterViewModel(repository);
  }
}
