/*
 * Supplies KeyModule's constant boolean as a Factory<Boolean>. get() boxes the result of the
 * static provide(), which forwards to KeyModule.provide(). The factory holds no state, so create()
 * hands every caller one shared instance.
 */
package com.mt.jxf.ui.mine.accountbalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AccountBalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountBalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so the single instance is created lazily and
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountBalanceViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AccountBalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountBalanceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
