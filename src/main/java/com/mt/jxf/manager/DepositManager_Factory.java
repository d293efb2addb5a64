/*
 * Dagger factory that builds a DepositManager from an AccountRepository provider. Each get()
 * fetches a repository from the provider and hands it to newInstance, which calls the
 * DepositManager constructor; no instance is kept here, so every call builds a new one. The create
 * overloads take Dagger's Provider directly or a javax.inject Provider, which is first wrapped
 * through Providers.asDaggerProvider.
 */
package com.mt.jxf.manager;

import com.mt.jxf.data.model.accountcenter.account.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DepositManager_Factory implements Factory<DepositManager> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public DepositManager_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public DepositManager get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static DepositManager_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new DepositManager_Factory(accountRepositoryProvider);
  }

  public static DepositManager_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new DepositManager_Factory(Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static DepositManager newInstance(AccountRepository accountRepository) {
    return new DepositManager(accountRepository);
  }
}
