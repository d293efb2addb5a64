/*
 * Gives the string class key for PhoneOrEmailPasswordViewModel's KeySet entry. The typed field
 * keeps the class reachable, so the name stays valid after shrinking.
 */
package com.mt.jxf.ui.mine.personal.loginpassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhoneOrEmailPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PhoneOrEmailPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPasswordViewModel";
}
