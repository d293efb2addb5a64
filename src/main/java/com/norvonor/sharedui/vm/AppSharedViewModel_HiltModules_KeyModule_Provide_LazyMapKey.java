/*
 * Holds the class name used as the key string for KeyModule.provide, the same name BindsModule
 * uses, so both maps key the view model the same way. The kept field keeps that type referenced.
 */
package com.norvonor.sharedui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvonor.sharedui.vm.AppSharedViewModel";

  @KeepFieldType
  static AppSharedViewModel keepFieldType;
}
