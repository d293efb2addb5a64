/*
 * Hilt entry point in the activity component: Hilt_WithdrawSuccessActivity.inject() casts the
 * component to this interface and calls injectWithdrawSuccessActivity to fill the activity's
 * fields.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 提现审核中
 */
@OriginatingElement(
    topLevelClass = WithdrawSuccessActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WithdrawSuccessActivity_GeneratedInjector {
  void injectWithdrawSuccessActivity(WithdrawSuccessActivity activity);
}
