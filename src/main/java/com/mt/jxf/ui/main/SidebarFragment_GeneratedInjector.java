/*
 * Declares how Hilt's fragment component injects SidebarFragment's members; being installed in
 * FragmentComponent gives that injection the fragment-level bindings.
 */
package com.mt.jxf.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SidebarFragment.class
)
@GeneratedEntryPoint
public interface SidebarFragment_GeneratedInjector {
  void injectSidebarFragment(SidebarFragment sidebarFragment);
}
