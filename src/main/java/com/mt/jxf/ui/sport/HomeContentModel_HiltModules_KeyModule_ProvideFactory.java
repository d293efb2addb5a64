/*
 * A stateless factory for HomeContentModel's key-set marker. get() delegates to
 * KeyModule.provide() and so always yields true.
 */
package com.mt.jxf.ui.sport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeContentModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeContentModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, which is enough because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeContentModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which gives lazy, thread-safe initialization.
     */
    static final HomeContentModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeContentModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
