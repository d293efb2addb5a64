/*
 * Holds the fully qualified class name used as the lazy map key for the view model binding, plus a
 * field whose declared type keeps that class referenced.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AddScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AddScanViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanViewModel";
}
