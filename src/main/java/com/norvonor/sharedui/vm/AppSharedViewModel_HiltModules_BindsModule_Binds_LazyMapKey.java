/*
 * Holds the view model's fully qualified class name as the key string for BindsModule.binds.
 * @IdentifierNameString marks the string as a class name so a code shrinker can update it on
 * renaming, and the kept field keeps the type referenced.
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
public final class AppSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvonor.sharedui.vm.AppSharedViewModel";

  @KeepFieldType
  static AppSharedViewModel keepFieldType;
}
