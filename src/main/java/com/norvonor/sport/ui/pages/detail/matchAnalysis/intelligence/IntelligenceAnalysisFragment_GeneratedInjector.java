/*
 * Declares the Hilt entry point in the fragment component through which an
 * IntelligenceAnalysisFragment gets its injected fields.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = IntelligenceAnalysisFragment.class
)
@GeneratedEntryPoint
public interface IntelligenceAnalysisFragment_GeneratedInjector {
  /**
   * The fragment component passes in the fragment whose fields it fills.
   */
  void injectIntelligenceAnalysisFragment(IntelligenceAnalysisFragment fragment);
}
