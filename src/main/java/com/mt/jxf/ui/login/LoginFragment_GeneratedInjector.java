/*
 * Entry point installed in the fragment component; the component implements injectLoginFragment to
 * fill a LoginFragment's injected members.
 */
package com.mt.jxf.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginFragment_GeneratedInjector  {
  void injectLoginFragment(LoginFragment loginFragment);
}
