/*
 * Hilt entry point installed in the fragment component; the component implements it, and calling
 * its one method injects RollingBallFragment's dependencies.
 */
package com.mt.jxf.ui.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RollingBallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RollingBallFragment_GeneratedInjector {
  void injectRollingBallFragment(RollingBallFragment rollingBallFragment);
}
