package com.mt.jxf.ui.mine.personal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AddShippingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Full class name used as the map key; it must match AddShippingViewModel exactly.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.AddShippingViewModel";

  @KeepFieldType
  static AddShippingViewModel keepFieldType;
}
