/*
 * Declares a Hilt entry point, installed in the activity component, that lets the component graph
 * fill the injected fields of a GameRecordActivity instance.
 */
package com.mt.jxf.ui.discovery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 *
 * @description:游戏记录
 */
@OriginatingElement(
    topLevelClass = GameRecordActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface GameRecordActivity_GeneratedInjector {
  void injectGameRecordActivity(GameRecordActivity gameRecordActivity);
}
