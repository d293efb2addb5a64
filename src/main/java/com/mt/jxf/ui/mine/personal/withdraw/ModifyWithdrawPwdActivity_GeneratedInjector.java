/*
 * Activity-component entry point: its single method takes a ModifyWithdrawPwdActivity and fills
 * that activity's injected members from the component's bindings.
 */
package com.mt.jxf.ui.mine.personal.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ModifyWithdrawPwdActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ModifyWithdrawPwdActivity_GeneratedInjector {
  void injectModifyWithdrawPwdActivity(ModifyWithdrawPwdActivity modifyWithdrawPwdActivity);
}
