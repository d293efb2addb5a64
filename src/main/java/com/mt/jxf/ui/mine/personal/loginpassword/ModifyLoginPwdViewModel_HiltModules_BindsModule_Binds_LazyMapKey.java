/*
 * Stores the view model's class name as a string key for the lazy map binding. The typed static
 * field keeps that class visible to code shrinkers.
 */
package com.mt.jxf.ui.mine.personal.loginpassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ModifyLoginPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel";

  @KeepFieldType
  static ModifyLoginPwdViewModel keepFieldType;
}
