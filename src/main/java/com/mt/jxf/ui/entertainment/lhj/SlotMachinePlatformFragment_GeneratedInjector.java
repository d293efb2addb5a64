package com.mt.jxf.ui.entertainment.lhj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component, used to inject a SlotMachinePlatformFragment's fields.
 */
@OriginatingElement(
    topLevelClass = SlotMachinePlatformFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SlotMachinePlatformFragment_GeneratedInjector {
  void injectSlotMachinePlatformFragment(SlotMachinePlatformFragment slotMachinePlatformFragment);
}
