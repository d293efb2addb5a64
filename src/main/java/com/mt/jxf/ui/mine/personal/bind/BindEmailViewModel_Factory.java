/*
 * Builds BindEmailViewModel instances from an AccountRepository provider. get takes a repository
 * from the provider and passes it to newInstance, which calls the constructor directly. The two
 * create overloads differ only in the provider type they accept.
 */
package com.mt.jxf.ui.mine.personal.bind;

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
public final class BindEmailViewModel_Factory implements Factory<BindEmailViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public BindEmailViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindEmailViewModel get() {
    // Calls the provider on every get, so each call yields a new view model. Whether the
    // repository is shared depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static BindEmailViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new BindEmailViewModel_Factory(repositoryProvider);
  }

  public static BindEmailViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    // Wraps a javax.inject provider as a Dagger provider, so this overload ends at the same
    // constructor as the other.
    return new BindEmailViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static BindEmailViewModel newInstance(AccountRepository repository) {
    return new BindEmailViewModel(repository);
  }
}
