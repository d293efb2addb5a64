/*
 * Supplies AddScanViewModel instances to Dagger through the no-argument constructor. One shared
 * factory instance, kept in a holder class, builds a new view model on each get call.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddScanViewModel_Factory implements Factory<AddScanViewModel> {
  @Override
  public AddScanViewModel get() {
    return newInstance();
  }

  public static AddScanViewModel_Factory create() {
    // The holder class is loaded, and its instance built, only when create first reads INSTANCE.
    return InstanceHolder.INSTANCE;
  }

  public static AddScanViewModel newInstance() {
    return new AddScanViewModel();
  }

  public static final class InstanceHolder {
    public static final AddScanViewModel_Factory INSTANCE = new AddScanViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
