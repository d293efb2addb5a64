/*
 * Holds, as a string, the class name used as the lazy map key for the view-model binding, so the
 * class need not be loaded to build the map.
 */
package com.mt.jxf.ui.mine.recordquery.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RecordDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel";

  /**
   * Keeps a field of the view model's type so that class is retained alongside the key string.
   */
  @KeepFieldType
  static RecordDetailViewModel keepFieldType;
}
