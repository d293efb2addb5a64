package com.mt.jxf.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the fully-qualified class name used as the lazy class key of the
 * {@link MainViewModel} key set entry.
 */
@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MainViewModel keepFieldType;

  /**
   * Must equal MainViewModel's fully-qualified name, because the key set entry is matched by this
   * string.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.main.MainViewModel";
}
