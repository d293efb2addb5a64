/*
 * Fragment-component entry point that injects RechargeAppDetailFragment's members.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RechargeAppDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RechargeAppDetailFragment_GeneratedInjector {
  /**
   * Hilt_RechargeAppDetailFragment.inject calls this behind its injected flag, after casting its
   * component to this interface.
   */
  void injectRechargeAppDetailFragment(RechargeAppDetailFragment rechargeAppDetailFragment);
}
