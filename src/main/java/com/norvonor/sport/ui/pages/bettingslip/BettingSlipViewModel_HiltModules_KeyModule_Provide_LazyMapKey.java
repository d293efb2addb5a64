/*
 * Holds BettingSlipViewModel's class name as the string key for KeyModule's marker entry. It
 * matches the BindsModule key, so the key set and the view model map agree.
 */
package com.norvonor.sport.ui.pages.bettingslip;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BettingSlipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BettingSlipViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel";
}
