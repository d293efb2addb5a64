/*
 * Dagger factory for ProfilePictureViewModel. It holds an AccountRepository provider. Each get()
 * asks that provider for a repository and passes it to a new ProfilePictureViewModel, so every
 * call returns a fresh view model.
 */
package com.mt.jxf.ui.mine.personal.header;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfilePictureViewModel_Factory implements Factory<ProfilePictureViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  public ProfilePictureViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfilePictureViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ProfilePictureViewModel_Factory create(Provider<AccountRepository> repositoryProvider) {
    return new ProfilePictureViewModel_Factory(repositoryProvider);
  }

  // Accepts a javax.inject Provider and adapts it with Providers.asDaggerProvider, so both
  // provider kinds can build this factory.
  public static ProfilePictureViewModel_Factory create(javax.inject.Provider<AccountRepository> repositoryProvider) {
    return new ProfilePictureViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  // Static path for callers that already hold a repository.
  public static ProfilePictureViewModel newInstance(AccountRepository repository) {
    return new ProfilePictureViewModel(repository);
  }
}
