/*
 * Entry point installed in the fragment component. Casting that component to this interface
 * exposes injectSingleBetDialogFragment, which fills the given fragment's injected members.
 */
package com.norvonor.sport.ui.pages.bet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SingleBetDialogFragment.class
)
public interface SingleBetDialogFragment_GeneratedInjector {
  void injectSingleBetDialogFragment(SingleBetDialogFragment singleBetDialogFragment);
}
