/*
 * Holds ModifyWithdrawPasswordViewModel's full class name as the BindsModule map key string. The
 * typed field keeps that class through shrinking so the name stays valid.
 */
package com.mt.jxf.ui.mine.personal.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ModifyWithdrawPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ModifyWithdrawPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel";
}
