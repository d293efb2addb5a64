/*
 * Entry point installed in FragmentComponent; Hilt casts the fragment component to this type and
 * calls the method to fill EntertainmentFragment's injected members.
 */
package com.mt.jxf.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EntertainmentFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface EntertainmentFragment_GeneratedInjector {
  void injectEntertainmentFragment(EntertainmentFragment entertainmentFragment);
}
