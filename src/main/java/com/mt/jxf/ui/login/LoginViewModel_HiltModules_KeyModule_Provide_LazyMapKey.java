/*
 * Keeps the class-name key for KeyModule's entry, with a typed field that keeps LoginViewModel
 * referenced when code is shrunk.
 */
package com.mt.jxf.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.login.LoginViewModel";
}
