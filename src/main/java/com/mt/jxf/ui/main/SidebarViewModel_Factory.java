/*
 * Builds SidebarViewModel from a BalanceManager and a DepositManager. The factory keeps providers
 * rather than instances, and get asks each provider again on every call, so each new ViewModel
 * receives whatever those providers return at that moment, shared or fresh depending on their
 * scope.
 */
package com.mt.jxf.ui.main;

import com.mt.jxf.manager.BalanceManager;
import com.mt.jxf.manager.DepositManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SidebarViewModel_Factory implements Factory<SidebarViewModel> {
  private final Provider<BalanceManager> balanceManagerProvider;

  private final Provider<DepositManager> depositManagerProvider;

  public SidebarViewModel_Factory(Provider<BalanceManager> balanceManagerProvider,
      Provider<DepositManager> depositManagerProvider) {
    this.balanceManagerProvider = balanceManagerProvider;
    this.depositManagerProvider = depositManagerProvider;
  }

  @Override
  public SidebarViewModel get() {
    // The balance provider is read before the deposit provider, in the same order as the
    // constructor's arguments.
    return newInstance(balanceManagerProvider.get(), depositManagerProvider.get());
  }

  public static SidebarViewModel_Factory create(
      Provider<BalanceManager> balanceManagerProvider,
      Provider<DepositManager> depositManagerProvider) {
    return new SidebarViewModel_Factory(balanceManagerProvider, depositManagerProvider);
  }

  /**
   * This overload accepts javax.inject providers and wraps each one as a Dagger provider, so both
   * provider types reach the same constructor.
   */
  public static SidebarViewModel_Factory create(
      javax.inject.Provider<BalanceManager> balanceManagerProvider,
      javax.inject.Provider<DepositManager> depositManagerProvider) {
    return new SidebarViewModel_Factory(Providers.asDaggerProvider(balanceManagerProvider), Providers.asDaggerProvider(depositManagerProvider));
  }

  public static SidebarViewModel newInstance(BalanceManager balanceManager,
      DepositManager depositManager) {
    return new SidebarViewModel(balanceManager, depositManager);
  }
}
