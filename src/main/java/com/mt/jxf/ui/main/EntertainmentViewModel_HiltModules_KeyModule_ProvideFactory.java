/*
 * Dagger factory for the key-set entry of EntertainmentViewModel. get() and the static provide()
 * both delegate to KeyModule.provide(), so the result is always true. create() returns a single
 * stateless instance from InstanceHolder, which the JVM initializes once, on first access.
 */
package com.mt.jxf.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EntertainmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EntertainmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EntertainmentViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final EntertainmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntertainmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
