/*
 * Keeps the class-name string that keys BindsModule's lazy map entry for
 * GameRecordDetailViewModel, with a typed field that keeps that class referenced next to it.
 */
package com.mt.jxf.ui.discovery;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GameRecordDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GameRecordDetailViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.mt.jxf.ui.discovery." + "GameRecordDetailViewModel";
}
