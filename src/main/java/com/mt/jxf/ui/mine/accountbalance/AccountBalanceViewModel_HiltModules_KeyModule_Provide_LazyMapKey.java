/*
 * Holds the fully qualified class name, package and simple name joined by a dot, that keys the
 * KeyModule entry. It equals the BindsModule key string, so both bindings refer to the same view
 * model.
 */
package com.mt.jxf.ui.mine.accountbalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AccountBalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private static final String PACKAGE = "com.mt.jxf.ui.mine.accountbalance";

  private static final String PREFIX = "AccountBalanceViewModel";

  @SuppressWarnings("unused")
  @KeepFieldType
  static AccountBalanceViewModel keepFieldType;

  public static String lazyClassKeyName = PACKAGE + "." + PREFIX;
}
