/*
 * Hilt entry point in FragmentComponent through which that component injects
 * DataAnalysisHandicapFragment's fields.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataAnalysisHandicapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataAnalysisHandicapFragment_GeneratedInjector {
  /**
   * Takes the fragment whose injected fields the component should set.
   */
  void injectDataAnalysisHandicapFragment(DataAnalysisHandicapFragment dataAnalysisHandicapFragment);
}
