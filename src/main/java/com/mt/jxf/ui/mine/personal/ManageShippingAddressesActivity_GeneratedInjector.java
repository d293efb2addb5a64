/*
 * Entry point in ActivityComponent through which the Hilt_ base casts its component to inject
 * ManageShippingAddressesActivity's fields.
 */
package com.mt.jxf.ui.mine.personal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageShippingAddressesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageShippingAddressesActivity_GeneratedInjector {
  /**
   * Called once from inject() with the activity itself.
   */
  void injectManageShippingAddressesActivity(ManageShippingAddressesActivity manageShippingAddressesActivity);
}
