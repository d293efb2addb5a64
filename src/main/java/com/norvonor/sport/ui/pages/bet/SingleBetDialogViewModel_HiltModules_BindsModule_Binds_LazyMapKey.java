/*
 * Records SingleBetDialogViewModel's class name as the string key for the BindsModule map entry.
 * The annotated field keeps the class type referenced alongside that string.
 */
package com.norvonor.sport.ui.pages.bet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SingleBetDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SingleBetDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel";
}
