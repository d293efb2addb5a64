/*
 * Declares the Hilt entry point in the activity component. Hilt_BettingSlipActivity.inject casts
 * the component to this type and calls it to fill BettingSlipActivity's injected members.
 */
package com.norvonor.sport.ui.pages.bettingslip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BettingSlipActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BettingSlipActivity_GeneratedInjector {
  void injectBettingSlipActivity(BettingSlipActivity bettingSlipActivity);
}
