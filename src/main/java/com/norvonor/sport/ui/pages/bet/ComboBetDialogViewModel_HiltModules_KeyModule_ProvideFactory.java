/*
 * Stateless Factory<Boolean> for KeyModule's key-set entry. get() and the static provide() both
 * forward to KeyModule.provide(), which returns true. create() hands out one shared instance from
 * InstanceHolder.
 */
package com.norvonor.sport.ui.pages.bet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ComboBetDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComboBetDialogViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComboBetDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, which makes the singleton
   * lazy without any locking.
   */
  public static final class InstanceHolder {
    static final ComboBetDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComboBetDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
