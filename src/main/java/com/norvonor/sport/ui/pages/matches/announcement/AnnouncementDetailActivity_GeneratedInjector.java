/*
 * Entry point in the activity component; Hilt_AnnouncementDetailActivity casts its component to
 * this interface and calls injectAnnouncementDetailActivity to fill the activity's fields.
 */
package com.norvonor.sport.ui.pages.matches.announcement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnnouncementDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AnnouncementDetailActivity_GeneratedInjector {
  void injectAnnouncementDetailActivity(AnnouncementDetailActivity announcementDetailActivity);
}
