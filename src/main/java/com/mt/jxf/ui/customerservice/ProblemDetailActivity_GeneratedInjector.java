package com.mt.jxf.ui.customerservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the activity component, used to inject a ProblemDetailActivity's fields.
 */
@OriginatingElement(
    topLevelClass = ProblemDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProblemDetailActivity_GeneratedInjector {
  void injectProblemDetailActivity(ProblemDetailActivity problemDetailActivity);
}
