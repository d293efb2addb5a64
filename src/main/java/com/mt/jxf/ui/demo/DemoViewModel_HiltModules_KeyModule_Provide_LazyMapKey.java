/*
 * Holds the class-name string that keys KeyModule's lazy map entry for DemoViewModel; the typed
 * field keeps that class referenced beside the string.
 */
package com.mt.jxf.ui.demo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DemoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DemoViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.mt.jxf.ui.demo." + "DemoViewModel";
}
