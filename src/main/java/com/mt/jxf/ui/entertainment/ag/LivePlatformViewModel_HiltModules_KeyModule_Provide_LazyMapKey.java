/*
 * Holds the class name used as the lazy map key for KeyModule.provide; the typed field keeps
 * LivePlatformViewModel retained under that name when shrinking.
 */
package com.mt.jxf.ui.entertainment.ag;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LivePlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.entertainment.ag.LivePlatformViewModel";

  @KeepFieldType
  static LivePlatformViewModel livePlatformViewModel;
}
