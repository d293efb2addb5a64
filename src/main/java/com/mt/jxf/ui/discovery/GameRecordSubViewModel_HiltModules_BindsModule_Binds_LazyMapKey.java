/*
 * Stores the class-name string that keys BindsModule's lazy map entry for GameRecordSubViewModel,
 * and a typed field that keeps that class referenced beside it.
 */
package com.mt.jxf.ui.discovery;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GameRecordSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GameRecordSubViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.mt.jxf.ui.discovery." + "GameRecordSubViewModel";
}
