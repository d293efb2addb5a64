/*
 * Activity-component entry point: its single method takes a WithdrawPasswordTwoActivity and fills
 * that activity's injected members from the bindings of the activity component.
 */
package com.mt.jxf.ui.mine.personal.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawPasswordTwoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WithdrawPasswordTwoActivity_GeneratedInjector {
  void injectWithdrawPasswordTwoActivity(
      WithdrawPasswordTwoActivity withdrawPasswordTwoActivity);
}
