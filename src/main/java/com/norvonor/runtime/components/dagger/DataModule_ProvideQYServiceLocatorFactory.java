/*
 * Assembles the QYServiceLocator from five dependencies: the Application, the AES and Gson API
 * services, a CoroutinesDispatcherProvider and a LocalAuthorizationCodeDataSource. Each is held as
 * a provider and resolved only inside get(). get() then calls the static provideQYServiceLocator,
 * where DataModule.INSTANCE builds the locator and a null result is rejected. The two API service
 * parameters have the types produced by DataModule_ProvideAppApiCipherConverterFactory and
 * DataModule_ProvideAppApiGsonConverterFactory.
 */
package com.norvonor.runtime.components.dagger;

import android.app.Application;

import com.norvonor.runtime.components.network.QYServiceLocator;
import com.norvonor.runtime.components.network.data.repo.aes.AESApiService;
import com.norvonor.runtime.components.network.data.repo.gson.GsonApiService;
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider;
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideQYServiceLocatorFactory implements Factory<QYServiceLocator> {
  // Supplies the Application passed to the module under the parameter name context.
  private final Provider<Application> contextProvider;

  private final Provider<AESApiService> appApiAESConverterServiceProvider;

  private final Provider<GsonApiService> appApiGsonConverterServiceProvider;

  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  // This is the same LocalAuthorizationCodeDataSource type that the intercepting OkHttpClient
  // factory takes, and this class does not decide whether both receive one instance.
  private final Provider<LocalAuthorizationCodeDataSource> localTokenDataSourceProvider;

  public DataModule_ProvideQYServiceLocatorFactory(Provider<Application> contextProvider,
      Provider<AESApiService> appApiAESConverterServiceProvider,
      Provider<GsonApiService> appApiGsonConverterServiceProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<LocalAuthorizationCodeDataSource> localTokenDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.appApiAESConverterServiceProvider = appApiAESConverterServiceProvider;
    this.appApiGsonConverterServiceProvider = appApiGsonConverterServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localTokenDataSourceProvider = localTokenDataSourceProvider;
  }

  @Override
  public QYServiceLocator get() {
    // Resolves the five providers left to right (context, AES service, Gson service, dispatcher,
    // data source), since Java evaluates arguments in order. If one throws, the providers after it
    // are not resolved and the module is not called.
    return provideQYServiceLocator(contextProvider.get(), appApiAESConverterServiceProvider.get(), appApiGsonConverterServiceProvider.get(), dispatcherProvider.get(), localTokenDataSourceProvider.get());
  }

  public static DataModule_ProvideQYServiceLocatorFactory create(
      Provider<Application> contextProvider,
      Provider<AESApiService> appApiAESConverterServiceProvider,
      Provider<GsonApiService> appApiGsonConverterServiceProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<LocalAuthorizationCodeDataSource> localTokenDataSourceProvider) {
    return new DataModule_ProvideQYServiceLocatorFactory(contextProvider, appApiAESConverterServiceProvider, appApiGsonConverterServiceProvider, dispatcherProvider, localTokenDataSourceProvider);
  }

  public static DataModule_ProvideQYServiceLocatorFactory create(
      javax.inject.Provider<Application> contextProvider,
      javax.inject.Provider<AESApiService> appApiAESConverterServiceProvider,
      javax.inject.Provider<GsonApiService> appApiGsonConverterServiceProvider,
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      javax.inject.Provider<LocalAuthorizationCodeDataSource> localTokenDataSourceProvider) {
    // Each javax.inject.Provider is wrapped on its own, keeping the argument order identical to
    // the constructor's.
    return new DataModule_ProvideQYServiceLocatorFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(appApiAESConverterServiceProvider), Providers.asDaggerProvider(appApiGsonConverterServiceProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(localTokenDataSourceProvider));
  }

  public static QYServiceLocator provideQYServiceLocator(Application context,
      AESApiService appApiAESConverterService, GsonApiService appApiGsonConverterService,
      CoroutinesDispatcherProvider dispatcher,
      LocalAuthorizationCodeDataSource localTokenDataSource) {
    // get() also goes through this static entry point. checkNotNullFromProvides throws if the
    // module yields null, so no null locator reaches an injection site.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideQYServiceLocator(context, appApiAESConverterService, appApiGsonConverterService, dispatcher, localTokenDataSource));
  }
}
