package com.mt.jxf.ui.entertainment.lhj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component, used to inject a SlotMachineHomeFragment's fields.
 */
@OriginatingElement(
    topLevelClass = SlotMachineHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SlotMachineHomeFragment_GeneratedInjector {
  void injectSlotMachineHomeFragment(SlotMachineHomeFragment slotMachineHomeFragment);
}
