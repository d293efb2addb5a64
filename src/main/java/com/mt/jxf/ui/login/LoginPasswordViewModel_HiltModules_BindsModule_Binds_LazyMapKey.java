/*
 * Holds the class-name string that keys BindsModule's map entry, plus a typed static field that
 * keeps LoginPasswordViewModel referenced when code is shrunk.
 */
package com.mt.jxf.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LoginPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.login.LoginPasswordViewModel";
}
