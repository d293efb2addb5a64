/*
 * Builds PhoneOrEmailPasswordViewModel instances for Dagger. Each get() call asks the stored
 * provider for an AccountRepository and passes it to newInstance(), so every view model gets
 * whatever the provider currently supplies.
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
public final class PhoneOrEmailPasswordViewModel_Factory implements Factory<PhoneOrEmailPasswordViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  /**
   * Stores only the provider. No repository is fetched until get() is called.
   */
  public PhoneOrEmailPasswordViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneOrEmailPasswordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PhoneOrEmailPasswordViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new PhoneOrEmailPasswordViewModel_Factory(repositoryProvider);
  }

  public static PhoneOrEmailPasswordViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    // Converts a javax.inject provider into Dagger's Provider type before wrapping it.
    return new PhoneOrEmailPasswordViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static PhoneOrEmailPasswordViewModel newInstance(AccountRepository repository) {
    return new PhoneOrEmailPasswordViewModel(repository);
  }
}
