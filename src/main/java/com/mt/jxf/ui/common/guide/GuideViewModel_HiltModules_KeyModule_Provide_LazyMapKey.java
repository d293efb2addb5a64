/*
 * String key naming GuideViewModel for the KeyModule map entry; the annotated field keeps that
 * class from being removed by code shrinking.
 */
package com.mt.jxf.ui.common.guide;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GuideViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.common.guide.GuideViewModel";

  @KeepFieldType
  static GuideViewModel keepFieldType;
}
