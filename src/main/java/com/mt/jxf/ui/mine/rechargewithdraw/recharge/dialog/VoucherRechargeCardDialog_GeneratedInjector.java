/*
 * Declares a Hilt entry point in the fragment component through which a VoucherRechargeCardDialog
 * receives its dependencies from the fragment graph.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoucherRechargeCardDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VoucherRechargeCardDialog_GeneratedInjector {
  /**
   * The component implements this method and sets the dialog's injected members from its bindings.
   */
  void injectVoucherRechargeCardDialog(VoucherRechargeCardDialog voucherRechargeCardDialog);
}
