/*
 * Builds RecordQueryViewModel instances for Dagger from a single account repository provider.
 * get() reads the provider on every call and passes the value to newInstance. The create overloads
 * accept Dagger or javax.inject providers, and newInstance builds the view model from a repository
 * already in hand.
 */
package com.mt.jxf.ui.mine.recordquery;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordQueryViewModel_Factory implements Factory<RecordQueryViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public RecordQueryViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecordQueryViewModel get() {
    // Produces a new view model on each call; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static RecordQueryViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new RecordQueryViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static RecordQueryViewModel_Factory create(Provider<AccountRepository> repositoryProvider) {
    return new RecordQueryViewModel_Factory(repositoryProvider);
  }

  public static RecordQueryViewModel newInstance(AccountRepository repository) {
    return new RecordQueryViewModel(repository);
  }
}
