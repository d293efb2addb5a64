/*
 * Entry point installed in the activity component: casting that component to this type and calling
 * the method fills in GuideActivity's injected members.
 */
package com.mt.jxf.ui.common.guide;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GuideActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GuideActivity_GeneratedInjector {
  void injectGuideActivity(GuideActivity unused);
}
