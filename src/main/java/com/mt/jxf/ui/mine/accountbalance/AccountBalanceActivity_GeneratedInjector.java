/*
 * Declares the entry point through which the activity-level dependency component fills the fields
 * of an AccountBalanceActivity; Hilt_AccountBalanceActivity casts its component to this interface
 * and calls its single method.
 */
package com.mt.jxf.ui.mine.accountbalance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountBalanceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountBalanceActivity_GeneratedInjector {
  void injectAccountBalanceActivity(AccountBalanceActivity accountBalanceActivity);
}
