/*
 * Provides the Boolean bound under Hilt's view-model key-set qualifier for QuickSelectViewModel.
 * get boxes whatever KeyModule.provide returns, and create hands out one shared factory held in
 * InstanceHolder.
 */
package com.norvonor.sport.ui.pages.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QuickSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickSelectViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is touched, so the instance is made lazily and only
     * once.
     */
    static final QuickSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickSelectViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
