/*
 * Holds PersonalDataViewModel's fully qualified name as a lazy class key, plus a field of that
 * type that keeps the class referenced.
 */
package com.mt.jxf.ui.mine.personal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PersonalDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.PersonalDataViewModel";

  @KeepFieldType
  static PersonalDataViewModel keepFieldType;
}
