/*
 * Declares the Hilt entry point in the fragment component that is used to inject an
 * OddsAnalysisFragment's fields.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.odds;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OddsAnalysisFragment.class
)
@GeneratedEntryPoint
public interface OddsAnalysisFragment_GeneratedInjector {
  /**
   * The component passes in the fragment whose fields it fills.
   */
  void injectOddsAnalysisFragment(OddsAnalysisFragment fragment);
}
