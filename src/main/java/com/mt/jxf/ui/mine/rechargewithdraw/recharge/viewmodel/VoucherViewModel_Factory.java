/*
 * Builds VoucherViewModel instances from an application-qualified Context and a
 * RechargeWithdrawRepository. Each get() reads both providers and hands the values to newInstance.
 * The create overloads take Dagger or javax.inject providers, and the latter are wrapped so the
 * fields always hold Dagger providers.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel;

import android.content.Context;

import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  /**
   * Yields the Context marked with the ApplicationContext qualifier, as recorded in the class's
   * qualifier metadata, rather than an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RechargeWithdrawRepository> rechargeWithdrawRepositoryProvider;

  public VoucherViewModel_Factory(Provider<Context> contextProvider,
      Provider<RechargeWithdrawRepository> rechargeWithdrawRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.rechargeWithdrawRepositoryProvider = rechargeWithdrawRepositoryProvider;
  }

  @Override
  public VoucherViewModel get() {
    // Each call asks both providers again, so a new view model is built per call and nothing is
    // cached in this factory.
    return newInstance(contextProvider.get(), rechargeWithdrawRepositoryProvider.get());
  }

  public static VoucherViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RechargeWithdrawRepository> rechargeWithdrawRepositoryProvider) {
    return new VoucherViewModel_Factory(contextProvider, rechargeWithdrawRepositoryProvider);
  }

  public static VoucherViewModel_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RechargeWithdrawRepository> rechargeWithdrawRepositoryProvider) {
    // Adapts the javax.inject providers before construction.
    return new VoucherViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(rechargeWithdrawRepositoryProvider));
  }

  public static VoucherViewModel newInstance(Context context,
      RechargeWithdrawRepository rechargeWithdrawRepository) {
    return new VoucherViewModel(context, rechargeWithdrawRepository);
  }
}
