/*
 * String form of the key-set module's class key; the annotations let a shrinker rewrite it on
 * renaming and keep the class.
 */
package com.mt.jxf.ui.entertainment.lhj;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SlotMachineHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeViewModel";
  @KeepFieldType
  static SlotMachineHomeViewModel keepFieldType;
}
