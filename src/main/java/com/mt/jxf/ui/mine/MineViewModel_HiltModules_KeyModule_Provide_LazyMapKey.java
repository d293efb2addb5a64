/*
 * Holds the key module's lazy map key as the view model's fully qualified name, plus a field of
 * its type so the class is kept together with that name.
 */
package com.mt.jxf.ui.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.MineViewModel";

  @KeepFieldType
  static MineViewModel keepFieldType;
}
