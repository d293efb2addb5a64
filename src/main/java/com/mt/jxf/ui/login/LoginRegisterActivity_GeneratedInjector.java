/*
 * Entry point installed in the activity component; the component implements
 * injectLoginRegisterActivity, which fills a LoginRegisterActivity's injected members.
 */
package com.mt.jxf.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginRegisterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginRegisterActivity_GeneratedInjector  {
  void injectLoginRegisterActivity(LoginRegisterActivity loginRegisterActivity);
}
