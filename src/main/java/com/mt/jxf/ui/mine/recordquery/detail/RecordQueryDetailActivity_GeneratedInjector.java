/*
 * Declares the Hilt entry point in the activity component that
 * Hilt_RecordQueryDetailActivity.inject() casts to when it fills in RecordQueryDetailActivity's
 * dependencies.
 */
package com.mt.jxf.ui.mine.recordquery.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RecordQueryDetailActivity.class
)
public interface RecordQueryDetailActivity_GeneratedInjector {
  /**
   * Receives the activity whose injectable members the component fills in.
   */
  void injectRecordQueryDetailActivity(RecordQueryDetailActivity recordQueryDetailActivity);
}
