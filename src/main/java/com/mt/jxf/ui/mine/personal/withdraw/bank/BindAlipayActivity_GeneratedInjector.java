/*
 * Activity-component entry point: its single method takes a BindAlipayActivity and fills that
 * activity's injected members from the component's bindings.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BindAlipayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BindAlipayActivity_GeneratedInjector {
  void injectBindAlipayActivity(BindAlipayActivity bindAlipayActivity);
}
