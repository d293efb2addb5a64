/*
 * Supplies KeyModule's true marker as a boxed Boolean for the KeySet map entry. The factory holds
 * no state, so create always returns the single instance kept in InstanceHolder.
 */
package com.norvonor.sport.ui.pages.bettingslip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BettingSlipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide.
    return provide();
  }

  public static BettingSlipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BettingSlipViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create first touches this holder, and JVM class initialization ensures
   * that happens only once.
   */
  public static final class InstanceHolder {
    static final BettingSlipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BettingSlipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
