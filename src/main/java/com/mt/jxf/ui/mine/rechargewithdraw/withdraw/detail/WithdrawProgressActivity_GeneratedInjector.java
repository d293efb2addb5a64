/*
 * Hilt entry point in the activity component: Hilt_WithdrawProgressActivity.inject() casts the
 * component to this interface and calls injectWithdrawProgressActivity to fill the activity's
 * fields.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 提现进度
 */
@OriginatingElement(
    topLevelClass = WithdrawProgressActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WithdrawProgressActivity_GeneratedInjector {
  void injectWithdrawProgressActivity(WithdrawProgressActivity activity);
}
