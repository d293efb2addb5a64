/*
 * Names the view model class as a string for the lazy key of the key-set entry, and the typed
 * field ties that string to the class.
 */
package com.mt.jxf.ui.entertainment.lhj;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SlotMachinePlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel";
  @KeepFieldType
  static SlotMachinePlatformViewModel keepFieldType;
}
