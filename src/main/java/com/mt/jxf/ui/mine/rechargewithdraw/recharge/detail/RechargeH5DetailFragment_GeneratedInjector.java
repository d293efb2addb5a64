/*
 * Fragment-component entry point used to inject RechargeH5DetailFragment's members.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RechargeH5DetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RechargeH5DetailFragment_GeneratedInjector {
  /**
   * Invoked from Hilt_RechargeH5DetailFragment.inject, which guards the call so it runs at most
   * once per instance.
   */
  void injectRechargeH5DetailFragment(RechargeH5DetailFragment rechargeH5DetailFragment);
}
