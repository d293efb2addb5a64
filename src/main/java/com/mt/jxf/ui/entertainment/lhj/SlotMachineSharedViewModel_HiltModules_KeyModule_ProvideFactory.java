/*
 * Exposes KeyModule's marker to Dagger as a Factory<Boolean>. get calls provide, which delegates
 * to KeyModule.provide, so the result is always true. The factory has no state, so create returns
 * one shared instance.
 */
package com.mt.jxf.ui.entertainment.lhj;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SlotMachineSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SlotMachineSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SlotMachineSharedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, because the JVM
   * initializes a nested class only on first use.
   */
  public static final class InstanceHolder {
    static final SlotMachineSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SlotMachineSharedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
