/*
 * Entry point installed in the activity component; Hilt_AccountThawingActivity casts the component
 * to this type and calls the method to fill in AccountThawingActivity's injected members.
 */
package com.mt.jxf.ui.customerservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountThawingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountThawingActivity_GeneratedInjector {
  void injectAccountThawingActivity(AccountThawingActivity unused);
}
