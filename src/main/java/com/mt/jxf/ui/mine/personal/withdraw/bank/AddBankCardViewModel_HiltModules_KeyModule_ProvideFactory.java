/*
 * Supplies AddBankCardViewModel's key-set entry. get() boxes provide(), which returns
 * KeyModule.provide(), always true. create() returns one shared instance.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddBankCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddBankCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddBankCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created only when create() first loads this class.
   */
  public static final class InstanceHolder {
    static final AddBankCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBankCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
