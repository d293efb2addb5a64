/*
 * Supplies the key-set entry for RmbRechargeViewModel by delegating to KeyModule.provide, so every
 * call yields true.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RmbRechargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to satisfy Factory.
    return provide();
  }

  public static RmbRechargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance because the factory has no state. The holder class defers
    // creating it until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RmbRechargeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final RmbRechargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RmbRechargeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
