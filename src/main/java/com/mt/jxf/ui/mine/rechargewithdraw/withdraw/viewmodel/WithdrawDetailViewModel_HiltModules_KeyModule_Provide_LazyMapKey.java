/*
 * Records the fully qualified name of WithdrawDetailViewModel as a string map key, so the shrinker
 * can rewrite it if the class is renamed and keep the class it names.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WithdrawDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the class's real qualified name, because lazy class-key maps look entries up by
   * this string.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel";

  @KeepFieldType
  static WithdrawDetailViewModel keepFieldType;
}
