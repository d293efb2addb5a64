/*
 * Declares the Hilt entry point in the fragment component that is used to inject a
 * LineupAnalysisFragment's fields.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LineupAnalysisFragment.class
)
@GeneratedEntryPoint
public interface LineupAnalysisFragment_GeneratedInjector {
  /**
   * The component hands over the fragment whose fields it fills.
   */
  void injectLineupAnalysisFragment(LineupAnalysisFragment fragment);
}
