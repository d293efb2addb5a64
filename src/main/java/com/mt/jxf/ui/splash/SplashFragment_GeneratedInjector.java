/*
 * An entry point installed in the fragment component, which implements it. Casting that component
 * to this type lets SplashFragment's injected fields be filled in.
 */
package com.mt.jxf.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
