/*
 * Activity-component entry point that injects RechargeProgressActivity's members.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RechargeProgressActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RechargeProgressActivity_GeneratedInjector {
  /**
   * Called by Hilt_RechargeProgressActivity.inject when a context becomes available, behind its
   * injected flag.
   */
  void injectRechargeProgressActivity(RechargeProgressActivity rechargeProgressActivity);
}
