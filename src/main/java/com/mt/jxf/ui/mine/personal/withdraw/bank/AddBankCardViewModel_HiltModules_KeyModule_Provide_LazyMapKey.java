package com.mt.jxf.ui.mine.personal.withdraw.bank;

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
public final class AddBankCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This typed field stops the view model class from being stripped while only its name is used.
   */
  @KeepFieldType
  static AddBankCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel";
}
