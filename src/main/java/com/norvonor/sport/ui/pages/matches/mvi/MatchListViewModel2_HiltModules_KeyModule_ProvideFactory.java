/*
 * Wraps KeyModule.provide in a Dagger factory so the key set entry for MatchListViewModel2 can be
 * requested like any other binding. Every get call returns true, and create hands out one shared
 * instance.
 */
package com.norvonor.sport.ui.pages.matches.mvi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MatchListViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MatchListViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MatchListViewModel2_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and JVM class
   * initialization guarantees that exactly one instance is built.
   */
  public static final class InstanceHolder {
    static final MatchListViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchListViewModel2_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
