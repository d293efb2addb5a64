package com.mt.jxf.ui.mine.personal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PersonalDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Full class name used as the map key; it must match PersonalDataViewModel exactly.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.PersonalDataViewModel";

  @KeepFieldType
  static PersonalDataViewModel keepFieldType;
}
