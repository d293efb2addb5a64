/*
 * Builds MessageViewModel instances for the injection graph from a provider of AccountRepository.
 * get() asks the provider for a repository on each call and passes it to newInstance, so every
 * call yields a new view model. The two create overloads accept a Dagger or a javax provider.
 */
package com.mt.jxf.ui.mine.help;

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
public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public MessageViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MessageViewModel_Factory create(Provider<AccountRepository> repositoryProvider) {
    return new MessageViewModel_Factory(repositoryProvider);
  }

  public static MessageViewModel_Factory create(javax.inject.Provider<AccountRepository> repositoryProvider) {
    // The javax provider is adapted first, so the field always holds Dagger's Provider type.
    return new MessageViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static MessageViewModel newInstance(AccountRepository repository) {
    return new MessageViewModel(repository);
  }
}
