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
public final class WithdrawPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WithdrawPasswordViewModel keepFieldType;

  /**
   * The shrinker rewrites this name if the class is renamed, so lookups by name still match.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel";
}
