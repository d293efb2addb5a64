/*
 * Holds the qualified view model class name used as a lazy map key; @IdentifierNameString lets a
 * shrinker rewrite it if the class is renamed.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VerifyWithdrawPwdDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel";

  @KeepFieldType
  static VerifyWithdrawPwdDialogViewModel keepFieldType;
}
