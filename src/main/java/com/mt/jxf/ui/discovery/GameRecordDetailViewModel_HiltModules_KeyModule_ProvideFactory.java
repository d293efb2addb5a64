/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. get boxes the static result, and create
 * always returns the same single instance, because the factory has no fields to vary.
 */
package com.mt.jxf.ui.discovery;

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
public final class GameRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameRecordDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created when this nested class is first initialized, on the first
  // create call, so no lock is written out.
  public static final class InstanceHolder {
    static final GameRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
