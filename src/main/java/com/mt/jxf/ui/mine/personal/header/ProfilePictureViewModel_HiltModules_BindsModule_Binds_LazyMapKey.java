/*
 * Holds ProfilePictureViewModel's fully qualified name as the key string for BindsModule's lazy
 * map entry; keepFieldType ties that string to the real type.
 */
package com.mt.jxf.ui.mine.personal.header;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ProfilePictureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.header.ProfilePictureViewModel";

  @KeepFieldType
  static ProfilePictureViewModel keepFieldType;
}
