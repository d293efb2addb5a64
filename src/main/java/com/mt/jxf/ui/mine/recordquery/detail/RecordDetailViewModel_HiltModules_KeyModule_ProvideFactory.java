/*
 * Dagger factory for KeyModule's key-set entry; it holds no state, so one shared instance serves
 * every create() call and get() always returns true.
 */
package com.mt.jxf.ui.mine.recordquery.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance instead of allocating a new factory.
   */
  public static RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the singleton is created only when create() first touches it.
   */
  public static final class InstanceHolder {
    static final RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
