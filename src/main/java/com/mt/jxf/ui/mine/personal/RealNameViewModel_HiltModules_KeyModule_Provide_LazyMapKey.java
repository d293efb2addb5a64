/*
 * Holds RealNameViewModel's fully qualified name as the key-set entry's lazy key, plus a typed
 * field that keeps the class referenced.
 */
package com.mt.jxf.ui.mine.personal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RealNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.RealNameViewModel";

  @KeepFieldType
  static RealNameViewModel keepFieldType;
}
