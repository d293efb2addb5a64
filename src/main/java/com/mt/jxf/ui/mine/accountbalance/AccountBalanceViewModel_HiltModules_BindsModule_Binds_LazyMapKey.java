/*
 * Holds the fully qualified class name that keys the BindsModule map entry, built by joining the
 * package and simple name with a dot. The keepFieldType field keeps the view-model type
 * referenced.
 */
package com.mt.jxf.ui.mine.accountbalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AccountBalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private static final String PACKAGE = "com.mt.jxf.ui.mine.accountbalance";

  private static final String PREFIX = "AccountBalanceViewModel";

  @SuppressWarnings("unused")
  @KeepFieldType
  static AccountBalanceViewModel keepFieldType;

  public static String lazyClassKeyName = PACKAGE + "." + PREFIX;
}
