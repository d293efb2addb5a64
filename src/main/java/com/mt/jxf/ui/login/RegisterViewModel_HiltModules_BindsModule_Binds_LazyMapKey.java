package com.mt.jxf.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field keeps RegisterViewModel from being stripped, so the key name below still
   * resolves.
   */
  @KeepFieldType
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.login.RegisterViewModel";
}
