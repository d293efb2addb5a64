package com.mt.jxf.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the fully-qualified class name used as the lazy class key of the
 * {@link SportViewModel} binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class SportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SportViewModel keepFieldType;

  /**
   * Must equal SportViewModel's fully-qualified name, because the lazy class key is matched by
   * this string.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.main.SportViewModel";
}
