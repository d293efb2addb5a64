/*
 * Builds RechargeDetailViewModel instances for Dagger. The factory holds a repository provider,
 * and each get() pulls a repository from it and hands that to newInstance, which calls the
 * constructor. The create overloads accept Dagger's provider or a javax.inject provider, and the
 * javax.inject one is wrapped so both reach the same constructor.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel;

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
public final class RechargeDetailViewModel_Factory implements Factory<RechargeDetailViewModel> {
  /**
   * This provider is queried on each get() call, so the repository binding's scope decides whether
   * instances are shared.
   */
  private final Provider<RechargeWithdrawRepository> repositoryProvider;

  public RechargeDetailViewModel_Factory(Provider<RechargeWithdrawRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RechargeDetailViewModel get() {
    // Nothing is cached, so every call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static RechargeDetailViewModel_Factory create(
      Provider<RechargeWithdrawRepository> repositoryProvider) {
    return new RechargeDetailViewModel_Factory(repositoryProvider);
  }

  public static RechargeDetailViewModel_Factory create(
      javax.inject.Provider<RechargeWithdrawRepository> repositoryProvider) {
    // Wraps the javax.inject provider so that it fits the Dagger-typed field.
    return new RechargeDetailViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static RechargeDetailViewModel newInstance(RechargeWithdrawRepository repository) {
    // A plain constructor call, usable when a repository is already in hand and no provider is
    // needed.
    return new RechargeDetailViewModel(repository);
  }
}
