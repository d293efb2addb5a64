/*
 * Fragment-component entry point through which Hilt injects RmbRechargeFragment's members.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RmbRechargeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RmbRechargeFragment_GeneratedInjector {
  /**
   * Takes the fragment whose injected members it fills.
   */
  void injectRmbRechargeFragment(RmbRechargeFragment rmbRechargeFragment);
}
