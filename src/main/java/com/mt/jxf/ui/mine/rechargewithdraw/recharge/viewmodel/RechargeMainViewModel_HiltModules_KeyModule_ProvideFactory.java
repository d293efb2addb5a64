/*
 * Hands the constant key-set value from KeyModule to Dagger as a Factory<Boolean>. The factory is
 * stateless, so create() returns the one instance kept in InstanceHolder. get() boxes the boolean
 * that provide() obtains from the module method.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RechargeMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RechargeMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RechargeMainViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field once, when InstanceHolder is first accessed through create().
     */
    static final RechargeMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RechargeMainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
