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
public final class AddBankCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AddBankCardViewModel keepFieldType;

  /**
   * The shrinker rewrites this string if the class is renamed, which keeps lookups by name valid.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel";
}
