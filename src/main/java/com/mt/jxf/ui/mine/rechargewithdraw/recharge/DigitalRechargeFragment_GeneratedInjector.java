/*
 * Hilt entry point on the fragment component, through which Hilt_DigitalRechargeFragment.inject
 * fills the fragment's fields.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DigitalRechargeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DigitalRechargeFragment_GeneratedInjector {
  /**
   * Called at most once per fragment; the base class's injected flag guards it.
   */
  void injectDigitalRechargeFragment(DigitalRechargeFragment digitalRechargeFragment);
}
