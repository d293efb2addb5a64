/*
 * Fragment-component entry point that fills SuccessfulRechargeFragment's injected members.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuccessfulRechargeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuccessfulRechargeFragment_GeneratedInjector {
  /**
   * Reached from Hilt_SuccessfulRechargeFragment.inject after it casts generatedComponent() to
   * this type.
   */
  void injectSuccessfulRechargeFragment(SuccessfulRechargeFragment successfulRechargeFragment);
}
