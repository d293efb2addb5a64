/*
 * Holds BindEmailViewModel's fully qualified name as the lazy key for the binds entry, plus a
 * typed field that keeps the class referenced.
 */
package com.mt.jxf.ui.mine.personal.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BindEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.bind.BindEmailViewModel";

  @KeepFieldType
  static BindEmailViewModel keepFieldType;
}
