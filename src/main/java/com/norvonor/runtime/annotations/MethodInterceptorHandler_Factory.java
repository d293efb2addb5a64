/*
 * Creates MethodInterceptorHandler objects by calling its no-argument constructor. The factory is
 * stateless and shared through a holder class that builds it on first use, and get returns a fresh
 * handler on every call.
 */
package com.norvonor.runtime.annotations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MethodInterceptorHandler_Factory implements Factory<MethodInterceptorHandler> {
  @Override
  public MethodInterceptorHandler get() {
    return newInstance();
  }

  public static MethodInterceptorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MethodInterceptorHandler newInstance() {
    // Nothing is cached here: two calls yield two distinct handlers.
    return new MethodInterceptorHandler();
  }

  public static final class InstanceHolder {
    static final MethodInterceptorHandler_Factory INSTANCE = new MethodInterceptorHandler_Factory();

    private InstanceHolder() {}
  }
}
