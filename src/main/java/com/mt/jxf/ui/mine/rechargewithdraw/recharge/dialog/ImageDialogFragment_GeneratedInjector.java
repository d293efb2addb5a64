/*
 * Declares a Hilt entry point in the fragment component so that an ImageDialogFragment can be
 * injected from the fragment-level graph.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImageDialogFragment_GeneratedInjector {
  /**
   * The component implements this method and fills the fragment's injected members.
   */
  void injectImageDialogFragment(ImageDialogFragment imageDialogFragment);
}
