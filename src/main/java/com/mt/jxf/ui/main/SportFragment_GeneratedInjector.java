/*
 * Declares how Hilt's fragment component injects SportFragment's members; being installed in
 * FragmentComponent gives that injection the fragment-level bindings.
 */
package com.mt.jxf.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SportFragment.class
)
@GeneratedEntryPoint
public interface SportFragment_GeneratedInjector {
  void injectSportFragment(SportFragment sportFragment);
}
