/*
 * Hilt entry point installed in the activity component; the generated component implements it so
 * Hilt_RecordQueryActivity can cast to it and inject the activity's fields.
 */
package com.mt.jxf.ui.mine.recordquery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecordQueryActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RecordQueryActivity_GeneratedInjector {
  void injectRecordQueryActivity(RecordQueryActivity recordQueryActivity);
}
