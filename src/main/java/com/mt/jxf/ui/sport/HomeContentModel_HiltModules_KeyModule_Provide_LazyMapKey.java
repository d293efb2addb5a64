/*
 * Carries HomeContentModel's class name for KeyModule's lazy key, with a typed field so that
 * shrinkers keep the class and the name consistent.
 */
package com.mt.jxf.ui.sport;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HomeContentModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.sport.HomeContentModel";

  @KeepFieldType
  static HomeContentModel keepFieldType;
}
