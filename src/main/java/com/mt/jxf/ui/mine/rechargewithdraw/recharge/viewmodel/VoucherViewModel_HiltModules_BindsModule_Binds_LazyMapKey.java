/*
 * Holds the fully qualified class name used as the lazy map key, plus a typed field that keeps
 * VoucherViewModel reachable for code shrinkers.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VoucherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel";

  @KeepFieldType
  static VoucherViewModel keepFieldType;
}
