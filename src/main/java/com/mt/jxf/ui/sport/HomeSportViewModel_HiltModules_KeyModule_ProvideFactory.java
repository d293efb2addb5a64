/*
 * Supplies the Boolean key-set marker that registers HomeSportViewModel in Hilt's view-model map,
 * as the qualifier annotation names. Both get and the static provide delegate to
 * HomeSportViewModel_HiltModules.KeyModule.provide().
 */
package com.mt.jxf.ui.sport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeSportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeSportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance; the holder class loads only on first use, so the
    // factory is created lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeSportViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final HomeSportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeSportViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
