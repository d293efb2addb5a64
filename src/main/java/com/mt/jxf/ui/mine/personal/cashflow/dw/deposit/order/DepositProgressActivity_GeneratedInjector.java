/*
 * Declares the injection method that an activity-scoped component provides for
 * DepositProgressActivity. Hilt_DepositProgressActivity.inject casts its component to this type
 * and calls it.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DepositProgressActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DepositProgressActivity_GeneratedInjector {
  void injectDepositProgressActivity(DepositProgressActivity depositProgressActivity);
}
