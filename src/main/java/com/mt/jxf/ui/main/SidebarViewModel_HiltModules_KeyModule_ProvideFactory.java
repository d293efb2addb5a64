/*
 * Supplies the true key-set marker for SidebarViewModel by forwarding to KeyModule.provide, with
 * get boxing the result as a Boolean. Having no state, the factory is handed out as one shared
 * instance by create.
 */
package com.mt.jxf.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class SidebarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SidebarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized lazily and only once, when this line first runs.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SidebarViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SidebarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SidebarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
