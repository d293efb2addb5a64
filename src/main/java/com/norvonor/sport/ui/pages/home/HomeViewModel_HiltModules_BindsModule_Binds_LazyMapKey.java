package com.norvonor.sport.ui.pages.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy map key for HomeViewModel. The @KeepFieldType field keeps the class during
 * minification so the key can be looked up later.
 */
@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.home.HomeViewModel";

  @KeepFieldType
  static HomeViewModel keepFieldType;
}
