package com.mt.jxf.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class VerifyPhoneAndEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field keeps VerifyPhoneAndEmailViewModel from being stripped, so the name below
   * keeps resolving.
   */
  @KeepFieldType
  static VerifyPhoneAndEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel";
}
