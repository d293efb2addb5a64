/*
 * Supplies the key-set marker for GuideViewModel by delegating to KeyModule.provide(), so each
 * get() yields true boxed as a Boolean. One stateless instance is shared through create() and its
 * lazily initialised holder.
 */
package com.mt.jxf.ui.common.guide;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The static form lets callers reach the module value without creating a factory object.
   */
  public static boolean provide() {
    return GuideViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuideViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
