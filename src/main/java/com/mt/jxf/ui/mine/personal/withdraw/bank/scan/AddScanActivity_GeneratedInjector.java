/*
 * Declares the entry point in the activity component through which Hilt injects an
 * AddScanActivity's dependencies. Hilt_AddScanActivity casts its component to this type and calls
 * the one method.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddScanActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddScanActivity_GeneratedInjector {
  void injectAddScanActivity(AddScanActivity addScanActivity);
}
