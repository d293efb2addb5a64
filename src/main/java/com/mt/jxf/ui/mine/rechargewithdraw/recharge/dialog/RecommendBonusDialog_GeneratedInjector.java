/*
 * Declares a Hilt entry point in the fragment component through which a RecommendBonusDialog
 * receives its dependencies.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecommendBonusDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecommendBonusDialog_GeneratedInjector {
  /**
   * The component implements this method and sets the dialog's injected members from its bindings.
   */
  void injectRecommendBonusDialog(RecommendBonusDialog recommendBonusDialog);
}
