/*
 * Hilt entry point, installed in the activity component. Hilt_CouponsRulesActivity.inject casts
 * the component to this interface to inject a CouponsRulesActivity.
 */
package com.mt.jxf.ui.mine.coupons.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponsRulesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CouponsRulesActivity_GeneratedInjector {
  void injectCouponsRulesActivity(CouponsRulesActivity couponsRulesActivity);
}
