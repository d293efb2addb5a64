/*
 * Supplies the KeyModule's boolean key-set entry: get() and the static provide() both delegate to
 * KeyModule.provide(), which returns true. The factory keeps no state, so create() hands out one
 * shared instance.
 */
package com.mt.jxf.ui.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class MyFavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyFavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyFavoriteViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM initializes INSTANCE when create() first touches this class, and class
  // initialization runs once, so every create() returns the same object.
  public static final class InstanceHolder {
    static final MyFavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyFavoriteViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
