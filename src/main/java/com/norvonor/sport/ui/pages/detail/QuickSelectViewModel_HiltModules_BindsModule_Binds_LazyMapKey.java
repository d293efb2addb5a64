/*
 * Supplies the map key for the QuickSelectViewModel binding as that class's fully qualified name
 * in a string.
 */
package com.norvonor.sport.ui.pages.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class QuickSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Its declared type alone keeps QuickSelectViewModel referenced, so the class named below
   * survives shrinking.
   */
  @KeepFieldType
  static QuickSelectViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.detail.QuickSelectViewModel";
}
