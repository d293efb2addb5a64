/*
 * Carries the class-name string keying BindsModule's entry, plus a typed field that keeps
 * LoginRegisterViewModel referenced when code is shrunk.
 */
package com.mt.jxf.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LoginRegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.login.LoginRegisterViewModel";
}
