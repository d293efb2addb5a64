package com.mt.jxf.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the fully-qualified class name used as the lazy class key of the
 * {@link SidebarViewModel} binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class SidebarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SidebarViewModel keepFieldType;

  /**
   * Must equal SidebarViewModel's fully-qualified name, because the lazy class key is matched by
   * this string.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.main.SidebarViewModel";
}
