/*
 * Supplies the Boolean entry that BindEmailViewModel's key module adds to Hilt's view-model key
 * set. get and the static provide both hand off to
 * BindEmailViewModel_HiltModules.KeyModule.provide.
 */
package com.mt.jxf.ui.mine.personal.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BindEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BindEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance created when InstanceHolder is first loaded. The factory keeps
    // no state, so one shared copy serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BindEmailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BindEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BindEmailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
