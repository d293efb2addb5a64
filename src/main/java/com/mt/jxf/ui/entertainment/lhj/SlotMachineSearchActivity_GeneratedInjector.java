package com.mt.jxf.ui.entertainment.lhj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the activity component, used to inject a SlotMachineSearchActivity's fields.
 */
@OriginatingElement(
    topLevelClass = SlotMachineSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SlotMachineSearchActivity_GeneratedInjector {
  void injectSlotMachineSearchActivity(SlotMachineSearchActivity slotMachineSearchActivity);
}
