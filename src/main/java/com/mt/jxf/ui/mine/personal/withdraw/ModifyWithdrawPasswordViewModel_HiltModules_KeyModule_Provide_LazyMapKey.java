package com.mt.jxf.ui.mine.personal.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A proxy class to access {@code @LazyClassKey} in Java.
 *
 * <p>Do not use this class directly (use the provided `lazyClassKeyName` String field instead)</p>
 */
@IdentifierNameString
@DaggerGenerated
public final class ModifyWithdrawPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This typed field keeps the view model class from being stripped when only its name string
   * refers to it.
   */
  @KeepFieldType
  static ModifyWithdrawPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel";
}
