/*
 * Builds AddBankCardViewModel from two repository providers. get() resolves an AccountRepository
 * and then an AppRepository, and passes them to newInstance, which calls the constructor with the
 * same argument order. The create overloads take either Dagger or javax.inject providers and wrap
 * the latter with Providers.asDaggerProvider.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank;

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
public final class AddBankCardViewModel_Factory implements Factory<AddBankCardViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public AddBankCardViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  /**
   * Each call constructs a new view model. The providers' bindings decide whether either
   * repository is reused.
   */
  @Override
  public AddBankCardViewModel get() {
    return newInstance(repositoryProvider.get(), appRepositoryProvider.get());
  }

  public static AddBankCardViewModel_Factory create(Provider<AccountRepository> repositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new AddBankCardViewModel_Factory(repositoryProvider, appRepositoryProvider);
  }

  /**
   * Adapter overload for callers that hold javax.inject providers. Each provider is wrapped on its
   * own, so both fields end up as Dagger Providers.
   */
  public static AddBankCardViewModel_Factory create(
      javax.inject.Provider<AccountRepository> repositoryProvider,
      javax.inject.Provider<AppRepository> appRepositoryProvider) {
    return new AddBankCardViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(appRepositoryProvider));
  }

  public static AddBankCardViewModel newInstance(AccountRepository repository,
      AppRepository appRepository) {
    return new AddBankCardViewModel(repository, appRepository);
  }
}
