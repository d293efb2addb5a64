/*
 * Activity-component entry point through which Hilt injects RechargeVoucherExampleActivity's
 * members.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RechargeVoucherExampleActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RechargeVoucherExampleActivity_GeneratedInjector {
  /**
   * Receives the activity instance, whose injected members are filled from the activity component.
   */
  void injectRechargeVoucherExampleActivity(RechargeVoucherExampleActivity rechargeVoucherExampleActivity);
}
