/*
 * String key naming CustomerServiceViewModel for the BindsModule map entry; the annotated field
 * keeps that class from being removed by code shrinking.
 */
package com.mt.jxf.ui.customerservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CustomerServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mt.jxf.ui.customerservice.CustomerServiceViewModel";

  @KeepFieldType
  static CustomerServiceViewModel keepFieldType;
}
