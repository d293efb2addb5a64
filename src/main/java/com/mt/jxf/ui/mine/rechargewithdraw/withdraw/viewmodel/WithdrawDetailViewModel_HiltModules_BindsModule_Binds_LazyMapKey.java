/*
 * Holds the qualified view model class name used as a lazy map key; @IdentifierNameString lets a
 * shrinker rewrite it on renaming.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WithdrawDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel";

  @KeepFieldType
  static WithdrawDetailViewModel keepFieldType;
}
