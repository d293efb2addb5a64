/*
 * An entry point in the fragment component, which implements it. Casting the component to this
 * type fills in HomeContentFragment's injected fields.
 */
package com.mt.jxf.ui.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeContentFragment_GeneratedInjector {
  void injectHomeContentFragment(HomeContentFragment homeContentFragment);
}
