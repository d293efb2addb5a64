/*
 * Entry point installed in ActivityComponent; Hilt casts the activity component to this type and
 * calls the method to fill SetLoginPasswordActivity's injected members.
 */
package com.mt.jxf.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetLoginPasswordActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SetLoginPasswordActivity_GeneratedInjector {
  void injectSetLoginPasswordActivity(SetLoginPasswordActivity setLoginPasswordActivity);
}
