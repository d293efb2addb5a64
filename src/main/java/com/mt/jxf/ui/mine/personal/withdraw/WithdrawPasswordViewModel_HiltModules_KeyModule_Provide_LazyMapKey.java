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
public final class WithdrawPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This typed field keeps the view model class from being removed while only its name is
   * referenced.
   */
  @KeepFieldType
  static WithdrawPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel";
}
