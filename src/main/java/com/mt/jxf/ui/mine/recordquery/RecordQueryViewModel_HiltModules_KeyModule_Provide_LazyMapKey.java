/*
 * Holds RecordQueryViewModel's qualified name as the lazy key used by the key module, and keeps
 * that class through shrinking.
 */
package com.mt.jxf.ui.mine.recordquery;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RecordQueryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel";

  @KeepFieldType
  static RecordQueryViewModel keepFieldType;
}
