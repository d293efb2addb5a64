/*
 * Factory for KeyModule's Boolean binding. get() and the static provide() both delegate to
 * KeyModule.provide(), which returns true. create() returns one shared instance from
 * InstanceHolder, whose static field the JVM initializes once, on the holder's first use.
 */
package com.mt.jxf.ui.mine.personal.header;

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
public final class ProfilePictureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfilePictureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfilePictureViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first loaded, with no explicit locking.
     */
    static final ProfilePictureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfilePictureViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
