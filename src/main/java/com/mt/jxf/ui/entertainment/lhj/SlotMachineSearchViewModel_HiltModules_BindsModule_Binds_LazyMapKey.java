/*
 * Keeps the fully qualified name of SlotMachineSearchViewModel as the string map key for
 * BindsModule. The typed field references the class, so a shrinker keeps it and its name in step.
 */
package com.mt.jxf.ui.entertainment.lhj;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SlotMachineSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchViewModel";
  @KeepFieldType
  static SlotMachineSearchViewModel keepFieldType;
}
