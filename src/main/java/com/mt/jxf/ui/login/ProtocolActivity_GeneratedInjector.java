/*
 * Entry point installed in the activity component; the component implements
 * injectProtocolActivity, which fills a ProtocolActivity's injected members.
 */
package com.mt.jxf.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProtocolActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProtocolActivity_GeneratedInjector  {
  void injectProtocolActivity(ProtocolActivity protocolActivity);
}
