/*
 * Dagger factory for the Boolean that KeyModule adds to the Hilt view model key set. get and
 * provide both delegate to KeyModule.provide, so every call yields true. create returns the single
 * instance held by InstanceHolder, which is created the first time that holder class is accessed.
 */
package com.norvonor.sharedui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A creation functor for instances of {@link Boolean}.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppSharedViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Package-private, unlike the INSTANCE in AppSharedViewModel_Factory, so only this package can
     * read it directly.
     */
    static final AppSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppSharedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
