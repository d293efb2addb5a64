/*
 * Declares a Hilt entry point, installed in the activity component, through which a
 * DiscoveryActivity has its fields injected from the component graph.
 */
package com.mt.jxf.ui.discovery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscoveryActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DiscoveryActivity_GeneratedInjector {
  void injectDiscoveryActivity(DiscoveryActivity discoveryActivity);
}
