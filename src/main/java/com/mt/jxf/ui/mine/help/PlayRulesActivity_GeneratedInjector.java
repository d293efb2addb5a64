/*
 * Entry point installed in the activity component; a component cast to this type fills
 * PlayRulesActivity's injected fields through its single method, called with the activity.
 */
package com.mt.jxf.ui.mine.help;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayRulesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayRulesActivity_GeneratedInjector {
  void injectPlayRulesActivity(PlayRulesActivity playRulesActivity);
}
