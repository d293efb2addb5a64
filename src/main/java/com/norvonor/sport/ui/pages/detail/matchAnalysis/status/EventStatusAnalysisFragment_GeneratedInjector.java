/*
 * Declares the Hilt entry point in the fragment component that is used to inject an
 * EventStatusAnalysisFragment's fields.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.status;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EventStatusAnalysisFragment.class
)
@GeneratedEntryPoint
public interface EventStatusAnalysisFragment_GeneratedInjector {
  /**
   * The component passes in the fragment whose fields it is about to fill.
   */
  void injectEventStatusAnalysisFragment(EventStatusAnalysisFragment fragment);
}
