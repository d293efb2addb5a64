/*
 * Declares the Hilt entry point in the fragment component. Its one method injects the dependencies
 * of a LiveFragment.
 */
package com.norvonor.sport.ui.pages.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
