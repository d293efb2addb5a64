/*
 * Dagger factory for the Boolean key-set marker of RecordQueryViewModel, delegating to
 * KeyModule.provide(), which returns true. create() returns one lazily built shared instance.
 */
package com.mt.jxf.ui.mine.recordquery;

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
public final class RecordQueryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecordQueryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder defers building the instance until first use and relies on class
    // initialisation for thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordQueryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final RecordQueryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordQueryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
