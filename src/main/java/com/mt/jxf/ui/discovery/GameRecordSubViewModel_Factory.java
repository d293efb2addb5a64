/*
 * Builds GameRecordSubViewModel instances for Dagger. Every get call takes an AccountRepository
 * from the held provider and passes it to the constructor, so each call yields a fresh view model,
 * while the repository's sharing is set by the graph.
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
public final class GameRecordSubViewModel_Factory implements Factory<GameRecordSubViewModel> {
  // Asked on each get and never stored beyond the provider itself.
  private final Provider<AccountRepository> repositoryProvider;

  public GameRecordSubViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameRecordSubViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GameRecordSubViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new GameRecordSubViewModel_Factory(repositoryProvider);
  }

  // Overload for javax.inject providers, converted by Providers.asDaggerProvider, so both provider
  // kinds reach the same constructor.
  public static GameRecordSubViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new GameRecordSubViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  // Creates the view model directly from a repository already in hand, skipping any provider.
  public static GameRecordSubViewModel newInstance(AccountRepository repository) {
    return new GameRecordSubViewModel(repository);
  }
}
