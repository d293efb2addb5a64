/*
 * Entry point in ActivityComponent that the Hilt_ base casts its component to in order to inject
 * AddShippingAddressActivity.
 */
package com.mt.jxf.ui.mine.personal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddShippingAddressActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddShippingAddressActivity_GeneratedInjector {
  /**
   * Called from inject(), which makes the call at most once.
   */
  void injectAddShippingAddressActivity(AddShippingAddressActivity addShippingAddressActivity);
}
