/*
 * Dagger factory that builds a RecordDetailViewModel from an AccountRepository provider. The
 * provider is held, not resolved, so each get() asks it for a repository and passes it to
 * newInstance, which calls the view model's constructor.
 */
package com.mt.jxf.ui.mine.recordquery.detail;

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
public final class RecordDetailViewModel_Factory implements Factory<RecordDetailViewModel> {
  /**
   * Resolved on every get() call, so whether instances share a repository depends on the
   * provider's scope.
   */
  private final Provider<AccountRepository> repositoryProvider;

  public RecordDetailViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecordDetailViewModel get() {
    // Each call constructs a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static RecordDetailViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new RecordDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type, then delegates to the same
   * constructor as the other create overload.
   */
  public static RecordDetailViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new RecordDetailViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Static so callers with a repository already in hand can build the view model without a
   * factory.
   */
  public static RecordDetailViewModel newInstance(AccountRepository repository) {
    return new RecordDetailViewModel(repository);
  }
}
