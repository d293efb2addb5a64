/*
 * Supplies the MethodInterceptorHandler bound by InterceptorModule: get delegates to the static
 * provideMethodInterceptor, which calls the module's shared INSTANCE and rejects a null result.
 * The factory holds no state and does not cache, so one instance, created through the holder
 * class, serves all callers while each get runs the module method again.
 */
package com.norvonor.runtime.annotations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterceptorModule_ProvideMethodInterceptorFactory implements Factory<MethodInterceptorHandler> {
  @Override
  public MethodInterceptorHandler get() {
    return provideMethodInterceptor();
  }

  public static InterceptorModule_ProvideMethodInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MethodInterceptorHandler provideMethodInterceptor() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.provideMethodInterceptor());
  }

  public static final class InstanceHolder {
    static final InterceptorModule_ProvideMethodInterceptorFactory INSTANCE = new InterceptorModule_ProvideMethodInterceptorFactory();

    private InstanceHolder() {}
  }
}
