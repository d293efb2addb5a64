/*
 * Builds GameRecordDetailViewModel instances for Dagger. Each get call pulls an AccountRepository
 * from the held provider and hands it to the constructor, so every call returns a new view model
 * while the repository's lifetime stays up to the graph.
 */
package com.mt.jxf.ui.discovery;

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
public final class GameRecordDetailViewModel_Factory implements Factory<GameRecordDetailViewModel> {
  // Asked on every get; nothing is cached in this factory.
  private final Provider<AccountRepository> repositoryProvider;

  public GameRecordDetailViewModel_Factory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameRecordDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GameRecordDetailViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new GameRecordDetailViewModel_Factory(repositoryProvider);
  }

  // Overload for javax.inject providers. Providers.asDaggerProvider adapts them so that one
  // constructor and field serve both kinds.
  public static GameRecordDetailViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new GameRecordDetailViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  // Builds the view model straight from a repository the caller already holds, without going
  // through any provider.
  public static GameRecordDetailViewModel newInstance(AccountRepository repository) {
    return new GameRecordDetailViewModel(repository);
  }
}
