/*
 * Factory for the key-set entry of MatchListViewModel; get() boxes the constant true returned by
 * KeyModule.provide.
 */
package com.norvonor.sport.ui.pages.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MatchListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MatchListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller; InstanceHolder
    // builds it the first time create() touches the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MatchListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MatchListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
