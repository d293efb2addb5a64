/*
 * Creates ModifyLoginPwdViewModel instances for Dagger. On each get() it pulls an
 * AccountRepository from the stored provider, so every view model receives whatever the provider
 * returns at that moment.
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
public final class ModifyLoginPwdViewModel_Factory implements Factory<ModifyLoginPwdViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public ModifyLoginPwdViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModifyLoginPwdViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ModifyLoginPwdViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new ModifyLoginPwdViewModel_Factory(repositoryProvider);
  }

  /**
   * Accepts a javax.inject provider and adapts it to Dagger's own Provider type before storing it.
   */
  public static ModifyLoginPwdViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new ModifyLoginPwdViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Constructs the view model directly, without a provider, for callers that already hold a
   * repository.
   */
  public static ModifyLoginPwdViewModel newInstance(AccountRepository repository) {
    return new ModifyLoginPwdViewModel(repository);
  }
}
