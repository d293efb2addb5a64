/*
 * Declares the activity-component entry point through which Hilt injects a
 * RechargeWithdrawActivity's dependencies. Hilt_RechargeWithdrawActivity casts its component to
 * this type to make that call.
 */
package com.mt.jxf.ui.mine.rechargewithdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RechargeWithdrawActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RechargeWithdrawActivity_GeneratedInjector {
  void injectRechargeWithdrawActivity(RechargeWithdrawActivity rechargeWithdrawActivity);
}
