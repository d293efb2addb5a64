/*
 * Holds SplashViewModel's class name for the lazy map key in BindsModule, with a typed field so
 * that code shrinkers keep and rename the class in step with this string.
 */
package com.mt.jxf.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.splash.SplashViewModel";

  @KeepFieldType
  static SplashViewModel keepFieldType;
}
