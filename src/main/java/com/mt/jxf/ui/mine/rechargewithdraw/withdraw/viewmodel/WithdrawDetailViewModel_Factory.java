/*
 * Dagger factory that builds WithdrawDetailViewModel from a RechargeWithdrawRepository provider.
 * get() asks the provider for a repository on each call and passes it to newInstance, which calls
 * the constructor. Each create overload wraps a Dagger or javax.inject provider.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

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
public final class WithdrawDetailViewModel_Factory implements Factory<WithdrawDetailViewModel> {
  private final Provider<RechargeWithdrawRepository> repositoryProvider;

  public WithdrawDetailViewModel_Factory(Provider<RechargeWithdrawRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WithdrawDetailViewModel get() {
    // The provider is asked on every call, so its scoping decides whether view models share a
    // repository.
    return newInstance(repositoryProvider.get());
  }

  public static WithdrawDetailViewModel_Factory create(
      Provider<RechargeWithdrawRepository> repositoryProvider) {
    return new WithdrawDetailViewModel_Factory(repositoryProvider);
  }

  public static WithdrawDetailViewModel_Factory create(
      javax.inject.Provider<RechargeWithdrawRepository> repositoryProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider before delegating to the
    // constructor.
    return new WithdrawDetailViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static WithdrawDetailViewModel newInstance(RechargeWithdrawRepository repository) {
    return new WithdrawDetailViewModel(repository);
  }
}
