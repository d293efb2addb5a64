/*
 * Entry point installed in ActivityComponent; Hilt casts the activity component to this type and
 * calls the method to fill the injected members of VerifyPhoneAndEmailActivity.
 */
package com.mt.jxf.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VerifyPhoneAndEmailActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface VerifyPhoneAndEmailActivity_GeneratedInjector {
  void injectVerifyPhoneAndEmailActivity(
      VerifyPhoneAndEmailActivity verifyPhoneAndEmailActivity);
}
