/*
 * Declares the Hilt entry point in the fragment component. Its single method lets that component
 * inject the members of a QuickSelectFragment instance.
 */
package com.norvonor.sport.ui.pages.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuickSelectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuickSelectFragment_GeneratedInjector {
  void injectQuickSelectFragment(QuickSelectFragment quickSelectFragment);
}
