/*
 * Stores WithdrawViewModel's qualified name as the lazy map key used by the key module, and keeps
 * that class alive through shrinking.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WithdrawViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel";

  @KeepFieldType
  static WithdrawViewModel keepFieldType;
}
