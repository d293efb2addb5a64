/*
 * Dagger factory for KeyModule's key set entry. get() and provide() both delegate to
 * KeyModule.provide(), which returns true.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VerifyWithdrawPwdDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyWithdrawPwdDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded, because the
    // factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyWithdrawPwdDialogViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VerifyWithdrawPwdDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyWithdrawPwdDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
