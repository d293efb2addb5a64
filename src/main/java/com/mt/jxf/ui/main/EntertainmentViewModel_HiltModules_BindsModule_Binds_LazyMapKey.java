package com.mt.jxf.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class EntertainmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field keeps EntertainmentViewModel from being stripped, so the key name below still
   * resolves.
   */
  @KeepFieldType
  static EntertainmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.main.EntertainmentViewModel";
}
