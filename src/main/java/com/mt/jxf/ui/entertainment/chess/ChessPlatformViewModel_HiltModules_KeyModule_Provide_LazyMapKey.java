/*
 * String form of the key-set module's lazy class key; the annotations let a shrinker rename the
 * string and keep the class.
 */
package com.mt.jxf.ui.entertainment.chess;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChessPlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.entertainment.chess.ChessPlatformViewModel";
  @KeepFieldType
  static ChessPlatformViewModel keepFieldType;
}
