/*
 * Declares a Hilt entry point, installed in the fragment component, through which a
 * GameRecordSubFragment receives its field injections from the graph.
 */
package com.mt.jxf.ui.discovery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameRecordSubFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface GameRecordSubFragment_GeneratedInjector {
  void injectGameRecordSubFragment(GameRecordSubFragment gameRecordSubFragment);
}
