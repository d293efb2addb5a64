/*
 * Declares a Hilt entry point in the fragment component through which a ChooseRechargeCardDialog
 * receives its dependencies from the fragment-level graph.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseRechargeCardDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseRechargeCardDialog_GeneratedInjector {
  /**
   * The component implements this method and sets the dialog's injected members from its own
   * bindings.
   */
  void injectChooseRechargeCardDialog(ChooseRechargeCardDialog chooseRechargeCardDialog);
}
