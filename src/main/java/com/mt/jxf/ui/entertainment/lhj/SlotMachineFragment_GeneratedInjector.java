package com.mt.jxf.ui.entertainment.lhj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component, used to inject a SlotMachineFragment's fields.
 */
@OriginatingElement(
    topLevelClass = SlotMachineFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SlotMachineFragment_GeneratedInjector {
  void injectSlotMachineFragment(SlotMachineFragment slotMachineFragment);
}
