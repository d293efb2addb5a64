/*
 * Builds SlotMachineSharedViewModel, which needs no dependencies. get simply calls newInstance, so
 * each call returns a new view model. The factory has no state, so create hands out one shared
 * instance from InstanceHolder.
 */
package com.mt.jxf.ui.entertainment.lhj;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SlotMachineSharedViewModel_Factory implements Factory<SlotMachineSharedViewModel> {
  @Override
  public SlotMachineSharedViewModel get() {
    return newInstance();
  }

  public static SlotMachineSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SlotMachineSharedViewModel newInstance() {
    return new SlotMachineSharedViewModel();
  }

  public static final class InstanceHolder {
    /**
     * This field is public, unlike the holders in the KeyModule factories, so other code can reach
     * the shared factory directly.
     */
    public static final SlotMachineSharedViewModel_Factory INSTANCE = new SlotMachineSharedViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
