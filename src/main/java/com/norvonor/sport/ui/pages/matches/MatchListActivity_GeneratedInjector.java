/*
 * Entry point in the activity component; Hilt_MatchListActivity casts its component to this
 * interface and calls injectMatchListActivity to fill the activity's fields.
 */
package com.norvonor.sport.ui.pages.matches;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MatchListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MatchListActivity_GeneratedInjector {
  void injectMatchListActivity(MatchListActivity matchListActivity);
}
