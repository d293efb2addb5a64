/*
 * Entry point installed in the activity component. Hilt_SportActivity.inject() casts its component
 * to this type and calls injectSportActivity to fill the activity's injected members.
 */
package com.norvonor.sport.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SportActivity_GeneratedInjector {
  void injectSportActivity(SportActivity sportActivity);
}
