/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry; the typed
 * field keeps MyFavoriteViewModel referenced so a shrinker that renames the class can rewrite the
 * string.
 */
package com.mt.jxf.ui.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
@IdentifierNameString
public final class MyFavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.favorite.MyFavoriteViewModel";

  @KeepFieldType
  static MyFavoriteViewModel keepFieldType;
}
