/*
 * Records MatchDetailViewModel's class name as the string key for KeyModule's marker. It equals
 * the BindsModule key, so both maps refer to the same class.
 */
package com.norvonor.sport.ui.pages.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MatchDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MatchDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.detail.MatchDetailViewModel";
}
