/*
 * Supplies the key-set entry for AddScanViewModel to Dagger. The get, create and provide methods
 * all lead to KeyModule.provide, and one shared instance serves every request.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddScanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded, and its instance built, only when create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final AddScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddScanViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
