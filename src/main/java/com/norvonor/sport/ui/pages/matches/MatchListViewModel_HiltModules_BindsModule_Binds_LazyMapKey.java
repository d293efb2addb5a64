/*
 * Holds the class name used as the lazy map key for the BindsModule binding, with an annotated
 * field that keeps the view-model type referenced.
 */
package com.norvonor.sport.ui.pages.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MatchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.matches.MatchListViewModel";

  @KeepFieldType
  static MatchListViewModel matchListViewModel;
}
