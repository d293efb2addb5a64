/*
 * Supplies the Boolean marker of the view model key set for WithdrawViewModel as a Dagger factory.
 * get() and provide() both return what KeyModule.provide() yields, and create() hands back one
 * shared instance.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WithdrawViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so the single instance is created lazily
    // and safely across threads by the JVM's class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method, which always returns true.
    return WithdrawViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final WithdrawViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
