/*
 * Entry point installed in ActivityComponent; Hilt_RebateDirectionsActivity.inject casts its
 * component to this interface and calls its single method on itself.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RebateDirectionsActivity.class
)
@GeneratedEntryPoint
public interface RebateDirectionsActivity_GeneratedInjector {
  void injectRebateDirectionsActivity(RebateDirectionsActivity rebateDirectionsActivity);
}
