/*
 * Entry point that lets the activity component inject a ProfilePictureActivity;
 * Hilt_ProfilePictureActivity.inject casts generatedComponent() to this interface and calls its
 * single method.
 */
package com.mt.jxf.ui.mine.personal.header;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfilePictureActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProfilePictureActivity_GeneratedInjector {
  void injectProfilePictureActivity(ProfilePictureActivity unsafeCast);
}
