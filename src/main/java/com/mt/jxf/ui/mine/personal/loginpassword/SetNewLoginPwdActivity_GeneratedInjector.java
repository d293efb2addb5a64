/*
 * Entry point that the activity component implements, installed in ActivityComponent. Calling
 * injectSetNewLoginPwdActivity fills the injected members of a SetNewLoginPwdActivity from that
 * component's bindings.
 */
package com.mt.jxf.ui.mine.personal.loginpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetNewLoginPwdActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SetNewLoginPwdActivity_GeneratedInjector {
  void injectSetNewLoginPwdActivity(SetNewLoginPwdActivity setNewLoginPwdActivity);
}
