/*
 * Dagger injector that fills the injected fields of a SportApp from three providers. Instances
 * come from create with Dagger providers, or from fromJavaxProviders, which adapts javax.inject
 * providers with Providers.asDaggerProvider. Each injectMembers call asks every provider for a
 * value at that moment, in the order app, interceptor handler, qyApp. The first two values are
 * written through QYApp_MembersInjector and the last goes straight into SportApp.qyApp.
 */
package com.norvonor.sport;

import com.norvonor.runtime.QYApp;
import com.norvonor.runtime.QYApp_MembersInjector;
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
public final class SportApp_MembersInjector implements MembersInjector<SportApp> {
  // The providers are stored as given, and nothing is fetched from them until injectMembers runs.
  public final Provider<App> appProvider;

  public final Provider<MethodInterceptorHandler> methodInterceptorHandlerProvider;

  public final Provider<QYApp> qyAppProvider;

  public SportApp_MembersInjector(Provider<App> appProvider,
      Provider<MethodInterceptorHandler> methodInterceptorHandlerProvider,
      Provider<QYApp> qyAppProvider) {
    this.appProvider = appProvider;
    this.methodInterceptorHandlerProvider = methodInterceptorHandlerProvider;
    this.qyAppProvider = qyAppProvider;
  }

  public static MembersInjector<SportApp> create(Provider<App> appProvider,
      Provider<MethodInterceptorHandler> methodInterceptorHandlerProvider,
      Provider<QYApp> qyAppProvider) {
    return new SportApp_MembersInjector(appProvider, methodInterceptorHandlerProvider, qyAppProvider);
  }

  public static MembersInjector<SportApp> fromJavaxProviders(
      javax.inject.Provider<App> appProvider,
      javax.inject.Provider<MethodInterceptorHandler> methodInterceptorHandlerProvider,
      javax.inject.Provider<QYApp> qyAppProvider) {
    return new SportApp_MembersInjector(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(methodInterceptorHandlerProvider), Providers.asDaggerProvider(qyAppProvider));
  }

  @Override
  public void injectMembers(SportApp instance) {
    // Values are fetched with get at injection time, so the scope the providers carry decides
    // whether SportApp receives a shared instance or a new one.
    QYApp_MembersInjector.injectApp(instance, appProvider.get());
    QYApp_MembersInjector.injectInterceptorHandler(instance, methodInterceptorHandlerProvider.get());
    injectQyApp(instance, qyAppProvider.get());
  }

  // The signature string names the field that this method fills.
  @InjectedFieldSignature("com.norvonor.sport.SportApp.qyApp")
  public static void injectQyApp(SportApp instance, QYApp qyApp) {
    // This is a direct field write, so qyApp on SportApp must be visible to this package and
    // cannot be private.
    instance.qyApp = qyApp;
  }
}
