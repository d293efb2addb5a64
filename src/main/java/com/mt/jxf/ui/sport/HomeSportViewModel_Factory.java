/*
 * Builds HomeSportViewModel objects from an AccountRepository provider. Each get() takes a
 * repository from the provider and passes it to newInstance, returning a new ViewModel each time.
 * The two create overloads accept a Dagger or a javax.inject provider.
 */
package com.mt.jxf.ui.sport;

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
public final class HomeSportViewModel_Factory implements Factory<HomeSportViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public HomeSportViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeSportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HomeSportViewModel_Factory create(Provider<AccountRepository> repositoryProvider) {
    return new HomeSportViewModel_Factory(repositoryProvider);
  }

  public static HomeSportViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    // Adapts the javax.inject provider into a Dagger provider before building the factory.
    return new HomeSportViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static HomeSportViewModel newInstance(AccountRepository repository) {
    // Builds directly from a repository already obtained, with no provider involved.
    return new HomeSportViewModel(repository);
  }
}
