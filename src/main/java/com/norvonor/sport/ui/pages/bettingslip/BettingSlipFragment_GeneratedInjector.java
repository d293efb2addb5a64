/*
 * Declares the Hilt entry point in the fragment component. Its one method lets that component
 * inject the dependencies of a BettingSlipFragment instance.
 */
package com.norvonor.sport.ui.pages.bettingslip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BettingSlipFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BettingSlipFragment_GeneratedInjector {
  void injectBettingSlipFragment(BettingSlipFragment bettingSlipFragment);
}
