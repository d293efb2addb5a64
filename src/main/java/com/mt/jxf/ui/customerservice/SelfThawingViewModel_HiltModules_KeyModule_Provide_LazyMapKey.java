/*
 * Pairs the key module's lazy class key name with a typed field, so shrinking tools keep and
 * rename the class together.
 */
package com.mt.jxf.ui.customerservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelfThawingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.customerservice.SelfThawingViewModel";
  @KeepFieldType
  static SelfThawingViewModel keepFieldType;
}
