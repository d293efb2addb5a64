/*
 * Holds the view model's fully qualified class name as the string key for the BindsModule map
 * entry, so the key can be used without loading the class.
 */
package com.norvonor.sport.ui.pages.matches.mvi;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MatchListViewModel2_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2";

  @KeepFieldType
  static MatchListViewModel2 keepFieldType;
}
