/*
 * Declares how Hilt's activity component injects SportActivity's members; being installed in
 * ActivityComponent gives that injection the activity-level bindings.
 */
package com.mt.jxf.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SportActivity.class
)
@GeneratedEntryPoint
public interface SportActivity_GeneratedInjector {
  void injectSportActivity(SportActivity sportActivity);
}
