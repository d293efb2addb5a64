/*
 * Hilt entry point installed in the activity component; Hilt_CashflowMainActivity casts its
 * component to this interface and calls the single method to inject CashflowMainActivity's fields.
 */
package com.mt.jxf.ui.mine.personal.cashflow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CashflowMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CashflowMainActivity_GeneratedInjector {
  void injectCashflowMainActivity(CashflowMainActivity cashflowMainActivity);
}
