/*
 * Supplies the Boolean entry that ModifyWithdrawPasswordViewModel's key module puts into the
 * HiltViewModelMap.KeySet map. Both get() and provide() forward to KeyModule.provide(), and
 * create() hands out one shared factory instance.
 */
package com.mt.jxf.ui.mine.personal.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ModifyWithdrawPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result from provide() so that the class fits Factory<Boolean>.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModifyWithdrawPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModifyWithdrawPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built the first time create() touches this class, and the JVM's
   * class-initialization locking keeps it to one instance.
   */
  public static final class InstanceHolder {
    static final ModifyWithdrawPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModifyWithdrawPasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
