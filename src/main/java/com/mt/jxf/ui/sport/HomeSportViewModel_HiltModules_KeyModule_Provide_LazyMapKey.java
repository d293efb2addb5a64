/*
 * Names HomeSportViewModel by its fully qualified string for use as a lazy class map key; the
 * typed field keeps that class referenced when code is shrunk.
 */
package com.mt.jxf.ui.sport;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HomeSportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HomeSportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.sport.HomeSportViewModel";
}
