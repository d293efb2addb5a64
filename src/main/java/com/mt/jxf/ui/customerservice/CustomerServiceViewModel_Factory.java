/*
 * Builds CustomerServiceViewModel from an AccountRepository and an AppRepository. The factory
 * keeps one provider for each repository. On every get() it asks both providers for a value and
 * passes the results to the constructor, so any sharing of repository instances is decided by the
 * providers, not here. The two create() overloads differ only in provider type; the javax form is
 * adapted to Dagger's Provider first.
 */
package com.mt.jxf.ui.customerservice;

import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.app.AppRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerServiceViewModel_Factory implements Factory<CustomerServiceViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public CustomerServiceViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public CustomerServiceViewModel get() {
    return newInstance(repositoryProvider.get(), appRepositoryProvider.get());
  }

  public static CustomerServiceViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider,
      javax.inject.Provider<AppRepository> appRepositoryProvider) {
    // Adapts each javax.inject provider so that both overloads store the same Dagger provider
    // type.
    return new CustomerServiceViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(appRepositoryProvider));
  }

  public static CustomerServiceViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new CustomerServiceViewModel_Factory(repositoryProvider, appRepositoryProvider);
  }

  /**
   * Static construction path, usable without a factory when both repositories are already at hand.
   */
  public static CustomerServiceViewModel newInstance(AccountRepository repository,
      AppRepository appRepository) {
    return new CustomerServiceViewModel(repository, appRepository);
  }
}
