/*
 * Supplies the Boolean key-set entry for ModifyLoginPwdViewModel by delegating to
 * KeyModule.provide(), so get() always returns true.
 */
package com.mt.jxf.ui.mine.personal.loginpassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ModifyLoginPwdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModifyLoginPwdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared, stateless instance instead of building a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModifyLoginPwdViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating INSTANCE until create() first touches it.
   */
  public static final class InstanceHolder {
    static final ModifyLoginPwdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModifyLoginPwdViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
