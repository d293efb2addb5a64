/*
 * Holds the class name used as the lazy class key of the key-set entry; the string must match
 * MessageViewModel's full name exactly.
 */
package com.mt.jxf.ui.mine.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.help.MessageViewModel";

  @KeepFieldType
  static MessageViewModel keepFieldType;
}
