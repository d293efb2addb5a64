/*
 * Supplies the Boolean value of SetNewLoginPwdViewModel's KeySet map entry. get() boxes the result
 * of provide(), which calls SetNewLoginPwdViewModel_HiltModules.KeyModule.provide() and so is
 * always true. The factory is stateless and shared: create() returns the single
 * InstanceHolder.INSTANCE, created when InstanceHolder is first initialized.
 */
package com.mt.jxf.ui.mine.personal.loginpassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class SetNewLoginPwdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetNewLoginPwdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetNewLoginPwdViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SetNewLoginPwdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetNewLoginPwdViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
