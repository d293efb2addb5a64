/*
 * Supplies the KeySet marker from KeyModule.provide as a Boolean. Since the factory is stateless,
 * create always returns the one instance held in InstanceHolder.
 */
package com.norvonor.sport.ui.pages.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MatchDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the primitive result of provide boxed as a Boolean.
    return provide();
  }

  public static MatchDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MatchDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily, and only once, when create first loads this holder class.
   */
  public static final class InstanceHolder {
    static final MatchDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
