/*
 * Entry point installed in the activity component. Its injectBindEmailAndPhoneActivity method
 * fills the injected members of a given BindEmailAndPhoneActivity, and
 * Hilt_BindEmailAndPhoneActivity.inject calls it.
 */
package com.mt.jxf.ui.mine.personal.bind;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BindEmailAndPhoneActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BindEmailAndPhoneActivity_GeneratedInjector {
  void injectBindEmailAndPhoneActivity(BindEmailAndPhoneActivity bindEmailAndPhoneActivity);
}
