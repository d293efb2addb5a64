/*
 * Fills the two injected fields of a QYApp instance from providers. injectMembers fetches the App
 * first and the MethodInterceptorHandler second, calling get once on each provider per call, and
 * writes the results straight into the fields, which must therefore be reachable from this
 * package.
 */
package com.norvonor.runtime;

import com.norvonor.runtime.annotations.MethodInterceptorHandler;
import com.welvarix.sport.sdk.core.App;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QYApp_MembersInjector implements MembersInjector<QYApp> {
  private final Provider<App> appProvider;

  private final Provider<MethodInterceptorHandler> interceptorHandlerProvider;

  public QYApp_MembersInjector(Provider<App> appProvider,
      Provider<MethodInterceptorHandler> interceptorHandlerProvider) {
    this.appProvider = appProvider;
    this.interceptorHandlerProvider = interceptorHandlerProvider;
  }

  public static MembersInjector<QYApp> create(Provider<App> appProvider,
      Provider<MethodInterceptorHandler> interceptorHandlerProvider) {
    return new QYApp_MembersInjector(appProvider, interceptorHandlerProvider);
  }

  // Overload for javax.inject providers; each one is wrapped with Providers.asDaggerProvider so
  // that both kinds reach the same constructor.
  public static MembersInjector<QYApp> create(javax.inject.Provider<App> appProvider,
      javax.inject.Provider<MethodInterceptorHandler> interceptorHandlerProvider) {
    return new QYApp_MembersInjector(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(interceptorHandlerProvider));
  }

  @Override
  public void injectMembers(QYApp instance) {
    // The providers are asked again on every injectMembers call, so whether the same objects come
    // back depends on how they are scoped, not on this class.
    injectApp(instance, appProvider.get());
    injectInterceptorHandler(instance, interceptorHandlerProvider.get());
  }

  // Static, so the field can be set without an injector instance; the annotation names the target
  // field.
  @InjectedFieldSignature("com.norvonor.runtime.QYApp.app")
  public static void injectApp(QYApp instance, App app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.norvonor.runtime.QYApp.interceptorHandler")
  public static void injectInterceptorHandler(QYApp instance,
      MethodInterceptorHandler interceptorHandler) {
    instance.interceptorHandler = interceptorHandler;
  }
}
