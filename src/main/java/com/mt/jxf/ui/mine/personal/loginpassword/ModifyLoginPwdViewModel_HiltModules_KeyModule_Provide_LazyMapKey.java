/*
 * Stores the view model's class name as the lazy key for the key-set entry. The typed static field
 * keeps the class from being dropped by shrinkers.
 */
package com.mt.jxf.ui.mine.personal.loginpassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ModifyLoginPwdViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel";

  @KeepFieldType
  static ModifyLoginPwdViewModel keepFieldType;
}
