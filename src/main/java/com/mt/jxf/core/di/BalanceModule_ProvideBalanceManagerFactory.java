/*
 * Dagger factory that supplies a BalanceManager: get() takes an AccountRepository from the held
 * provider and hands it to BalanceModule.INSTANCE.provideBalanceManager. The Singleton scope is
 * only recorded as metadata here; this class itself caches nothing.
 */
package com.mt.jxf.core.di;

import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.manager.BalanceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class BalanceModule_ProvideBalanceManagerFactory implements Factory<BalanceManager> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public BalanceModule_ProvideBalanceManagerFactory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public BalanceManager get() {
    return provideBalanceManager(accountRepositoryProvider.get());
  }

  public static BalanceModule_ProvideBalanceManagerFactory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new BalanceModule_ProvideBalanceManagerFactory(accountRepositoryProvider);
  }

  /**
   * Wraps a javax.inject provider as a Dagger Provider, so either kind can be passed in.
   */
  public static BalanceModule_ProvideBalanceManagerFactory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new BalanceModule_ProvideBalanceManagerFactory(Providers.asDaggerProvider(accountRepositoryProvider));
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a caller never receives a null
   * manager.
   */
  public static BalanceManager provideBalanceManager(AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(BalanceModule.INSTANCE.provideBalanceManager(accountRepository));
  }
}
