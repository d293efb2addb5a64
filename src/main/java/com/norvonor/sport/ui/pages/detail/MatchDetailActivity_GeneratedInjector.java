/*
 * Declares the Hilt entry point in the activity component. Hilt_MatchDetailActivity.inject casts
 * the component to this type to inject MatchDetailActivity.
 */
package com.norvonor.sport.ui.pages.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MatchDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MatchDetailActivity_GeneratedInjector {
  void injectMatchDetailActivity(MatchDetailActivity matchDetailActivity);
}
