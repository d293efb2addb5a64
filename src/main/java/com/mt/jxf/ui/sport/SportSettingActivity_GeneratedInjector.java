/*
 * Hilt entry point installed in the activity component; the component implements it, and calling
 * its one method injects SportSettingActivity's dependencies.
 */
package com.mt.jxf.ui.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SportSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SportSettingActivity_GeneratedInjector {
  void injectSportSettingActivity(SportSettingActivity sportSettingActivity);
}
