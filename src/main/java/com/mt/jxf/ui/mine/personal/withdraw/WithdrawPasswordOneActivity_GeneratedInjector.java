/*
 * Activity-component entry point: its single method takes a WithdrawPasswordOneActivity and fills
 * that activity's injected members from the bindings of the activity component.
 */
package com.mt.jxf.ui.mine.personal.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawPasswordOneActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WithdrawPasswordOneActivity_GeneratedInjector {
  void injectWithdrawPasswordOneActivity(WithdrawPasswordOneActivity withdrawPasswordOneActivity);
}
