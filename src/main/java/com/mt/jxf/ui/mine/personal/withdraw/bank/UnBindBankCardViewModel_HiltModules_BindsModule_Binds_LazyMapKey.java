package com.mt.jxf.ui.mine.personal.withdraw.bank;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UnBindBankCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Full class name used as the map key; it must match UnBindBankCardViewModel exactly.
   */
  public static String lazyClassKeyName = "com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel";

  @KeepFieldType
  static UnBindBankCardViewModel keepFieldType;
}
