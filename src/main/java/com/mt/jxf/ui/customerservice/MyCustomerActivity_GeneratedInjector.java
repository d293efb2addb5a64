package com.mt.jxf.ui.customerservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the activity component, used to inject a MyCustomerActivity's fields.
 */
@OriginatingElement(
    topLevelClass = MyCustomerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyCustomerActivity_GeneratedInjector {
  void injectMyCustomerActivity(MyCustomerActivity myCustomerActivity);
}
