/*
 * Declares the Hilt entry point in the fragment component that is used to inject a
 * RedListPushBetOptionsFragment's fields.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.test;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RedListPushBetOptionsFragment.class
)
@GeneratedEntryPoint
public interface RedListPushBetOptionsFragment_GeneratedInjector {
  /**
   * The component passes in the fragment whose fields it is about to fill.
   */
  void injectRedListPushBetOptionsFragment(RedListPushBetOptionsFragment fragment);
}
