/*
 * Declares a Hilt entry point, installed in the activity component, through which a DemoActivity
 * gets its fields injected from the component graph.
 */
package com.mt.jxf.ui.demo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DemoActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DemoActivity_GeneratedInjector {
  void injectDemoActivity(DemoActivity demoActivity);
}
