/*
 * Builds RechargeMainViewModel instances for Dagger from two dependencies, an app repository and a
 * recharge/withdraw repository. The factory holds one provider for each. Each get() call pulls one
 * value from each provider and passes both to newInstance, which calls the constructor. The create
 * overloads accept Dagger's provider type or javax.inject providers, and wrap the latter so both
 * paths share one constructor.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel;

import com.mt.jxf.data.model.app.AppRepository;
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RechargeMainViewModel_Factory implements Factory<RechargeMainViewModel> {
  /**
   * This provider is queried on every get() call, so the binding's scope decides whether view
   * models share an app repository.
   */
  private final Provider<AppRepository> appRepositoryProvider;

  /**
   * This provider is also queried per call, independently of the app repository provider.
   */
  private final Provider<RechargeWithdrawRepository> repositoryProvider;

  public RechargeMainViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<RechargeWithdrawRepository> repositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    // The argument order matches the view model constructor: app repository first, then recharge
    // repository.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RechargeMainViewModel get() {
    // Both providers are asked on every call and nothing is cached, so each call yields a new view
    // model with its own lookup of both repositories.
    return newInstance(appRepositoryProvider.get(), repositoryProvider.get());
  }

  public static RechargeMainViewModel_Factory create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<RechargeWithdrawRepository> repositoryProvider) {
    return new RechargeMainViewModel_Factory(appRepositoryProvider, repositoryProvider);
  }

  public static RechargeMainViewModel_Factory create(
      javax.inject.Provider<AppRepository> appRepositoryProvider,
      javax.inject.Provider<RechargeWithdrawRepository> repositoryProvider) {
    // Wraps each javax.inject provider separately so that both fit the Dagger-typed fields.
    return new RechargeMainViewModel_Factory(Providers.asDaggerProvider(appRepositoryProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static RechargeMainViewModel newInstance(AppRepository appRepository,
      RechargeWithdrawRepository repository) {
    // A direct constructor call for callers that already hold both repositories. Swapping the two
    // arguments would not compile, because their types differ.
    return new RechargeMainViewModel(appRepository, repository);
  }
}
