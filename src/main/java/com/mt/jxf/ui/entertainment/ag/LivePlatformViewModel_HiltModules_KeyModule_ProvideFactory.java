/*
 * Dagger factory for KeyModule.provide, the Boolean entry that puts LivePlatformViewModel in the
 * Hilt view-model key set. It holds no state, so create always returns one shared instance, and
 * get just delegates to the module's static method.
 */
package com.mt.jxf.ui.entertainment.ag;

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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LivePlatformViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LivePlatformViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LivePlatformViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building the shared instance until create first touches it, and JVM
  // class initialization makes that happen only once.
  public static final class InstanceHolder {
    static final LivePlatformViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LivePlatformViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
