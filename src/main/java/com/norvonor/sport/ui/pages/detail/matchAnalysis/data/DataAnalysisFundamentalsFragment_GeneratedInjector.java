/*
 * Hilt entry point in FragmentComponent through which that component injects
 * DataAnalysisFundamentalsFragment's fields.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataAnalysisFundamentalsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataAnalysisFundamentalsFragment_GeneratedInjector {
  /**
   * Takes the fragment whose injected fields the component should set.
   */
  void injectDataAnalysisFundamentalsFragment(
      DataAnalysisFundamentalsFragment dataAnalysisFundamentalsFragment);
}
