/*
 * Supplies the Boolean entry that RealNameViewModel's key module adds to Hilt's view-model key
 * set. get and the static provide both hand off to
 * RealNameViewModel_HiltModules.KeyModule.provide.
 */
package com.mt.jxf.ui.mine.personal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RealNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RealNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance created when InstanceHolder is first loaded. The factory holds
    // no state, so one copy serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RealNameViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final RealNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RealNameViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
