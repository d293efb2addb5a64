package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The typed field keeps the view model class reachable when the app is minified.
 */
@DaggerGenerated
@IdentifierNameString
public final class RechargeMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class should only be referenced by generated code! This class ensures references to Hilt
   * generated injected {@link androidx.lifecycle.ViewModel ViewModel} constructors are kept when
   * minifying apps.
   */
  @KeepFieldType
  static RechargeMainViewModel keepFieldType;

  /**
   * This must equal the view model's fully qualified name exactly. The lazy class key is resolved
   * by this string, not by a class reference.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel";

}
