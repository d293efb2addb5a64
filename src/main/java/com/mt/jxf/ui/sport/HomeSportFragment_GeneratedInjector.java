/*
 * An entry point in the fragment component, which implements it. Casting the component to this
 * type injects HomeSportFragment's fields.
 */
package com.mt.jxf.ui.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeSportFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeSportFragment_GeneratedInjector {
  void injectHomeSportFragment(HomeSportFragment homeSportFragment);
}
