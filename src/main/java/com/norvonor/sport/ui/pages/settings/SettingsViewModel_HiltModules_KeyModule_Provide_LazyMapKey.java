/*
 * Holds the class name string used as the lazy map key for the key-set entry, and a typed field
 * that keeps the SettingsViewModel type referenced.
 */
package com.norvonor.sport.ui.pages.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.settings.SettingsViewModel";
}
