package com.mt.jxf.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the fully-qualified class name used as the lazy class key of the
 * {@link SidebarViewModel} key set entry.
 */
@DaggerGenerated
@IdentifierNameString
public final class SidebarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SidebarViewModel keepFieldType;

  /**
   * Must equal SidebarViewModel's fully-qualified name, because the key set entry is matched by
   * this exact string.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.main.SidebarViewModel";
}
