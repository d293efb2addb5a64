/*
 * Entry point installed in the activity component; Hilt_CustomerServiceActivity casts the
 * component to this type and calls the method to fill in CustomerServiceActivity's injected
 * members.
 */
package com.mt.jxf.ui.customerservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerServiceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CustomerServiceActivity_GeneratedInjector {
  void injectCustomerServiceActivity(CustomerServiceActivity unused);
}
