/*
 * Builds the ServiceLocator by collecting eleven dependencies and passing them in a fixed order to
 * DataModule.INSTANCE.provideServiceLocator: the Application, two AppApiService instances, the IM
 * crawler, IM, BTI and FB API services, two OBApiService instances, a CoroutinesDispatcherProvider
 * and the LocalAuthorizationCodeDataSource. get() resolves every dependency from its provider,
 * then the static provide method delegates to the module and rejects a null locator. Nothing in
 * this class caches the locator, so each get() repeats the full resolution.
 */
package com.welvarix.sport.sdk.core.dagger;

import android.app.Application;

import com.welvarix.sport.sdk.core.AppApiService;
import com.welvarix.sport.sdk.core.data.ServiceLocator;
import com.welvarix.sport.sdk.core.data.bti.BTIApiService;
import com.welvarix.sport.sdk.core.data.fb.FBApiService;
import com.welvarix.sport.sdk.core.data.im.IMCrawlerApiService;
import com.welvarix.sport.sdk.core.data.imservice.IMApiService;
import com.welvarix.sport.sdk.core.data.ob.OBApiService;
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
public final class DataModule_ProvideServiceLocatorFactory implements Factory<ServiceLocator> {
  /**
   * Supplies the Application, which is passed as the context argument of the module method.
   */
  private final Provider<Application> contextProvider;

  /**
   * This field and the next share the type AppApiService, so the compiler cannot catch them being
   * swapped; the constructor, both create overloads and provideServiceLocator must all keep the
   * AES one first and the Gson one second.
   */
  private final Provider<AppApiService> appAESConverterServiceProvider;

  private final Provider<AppApiService> appGsonConverterServiceProvider;

  /**
   * The IM crawler, IM, BTI and FB providers each have a distinct type, so mixing these up fails
   * to compile, unlike the AppApiService and OBApiService pairs.
   */
  private final Provider<IMCrawlerApiService> imCrawlerGsonConverterServiceProvider;

  private final Provider<IMApiService> imGsonConverterServiceProvider;

  private final Provider<BTIApiService> btiGsonConverterServiceProvider;

  private final Provider<FBApiService> fbGsonConverterServiceProvider;

  /**
   * Same hazard as the two AppApiService fields: both OB providers are OBApiService, and the Gson
   * one must stay ahead of the Base64 one in every argument list.
   */
  private final Provider<OBApiService> obGsonConverterServiceProvider;

  private final Provider<OBApiService> obBase64ConverterServiceProvider;

  /**
   * CoroutinesDispatcherProvider has no import, so it resolves from this package.
   */
  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  /**
   * Provides the same LocalAuthorizationCodeDataSource type that the two authenticated client
   * factories in this package take.
   */
  private final Provider<LocalAuthorizationCodeDataSource> tokenLocalDataSourceProvider;

  public DataModule_ProvideServiceLocatorFactory(Provider<Application> contextProvider,
      Provider<AppApiService> appAESConverterServiceProvider,
      Provider<AppApiService> appGsonConverterServiceProvider,
      Provider<IMCrawlerApiService> imCrawlerGsonConverterServiceProvider,
      Provider<IMApiService> imGsonConverterServiceProvider,
      Provider<BTIApiService> btiGsonConverterServiceProvider,
      Provider<FBApiService> fbGsonConverterServiceProvider,
      Provider<OBApiService> obGsonConverterServiceProvider,
      Provider<OBApiService> obBase64ConverterServiceProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<LocalAuthorizationCodeDataSource> tokenLocalDataSourceProvider) {
    // Only stores the providers; no dependency is resolved until get() runs.
    this.contextProvider = contextProvider;
    this.appAESConverterServiceProvider = appAESConverterServiceProvider;
    this.appGsonConverterServiceProvider = appGsonConverterServiceProvider;
    this.imCrawlerGsonConverterServiceProvider = imCrawlerGsonConverterServiceProvider;
    this.imGsonConverterServiceProvider = imGsonConverterServiceProvider;
    this.btiGsonConverterServiceProvider = btiGsonConverterServiceProvider;
    this.fbGsonConverterServiceProvider = fbGsonConverterServiceProvider;
    this.obGsonConverterServiceProvider = obGsonConverterServiceProvider;
    this.obBase64ConverterServiceProvider = obBase64ConverterServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
  }

  @Override
  public ServiceLocator get() {
    // Java evaluates these arguments left to right, so the providers are called in declaration
    // order; if one throws, later providers are never asked and the module is not called. Every
    // dependency is fetched on each call, and none lazily.
    return provideServiceLocator(contextProvider.get(), appAESConverterServiceProvider.get(), appGsonConverterServiceProvider.get(), imCrawlerGsonConverterServiceProvider.get(), imGsonConverterServiceProvider.get(), btiGsonConverterServiceProvider.get(), fbGsonConverterServiceProvider.get(), obGsonConverterServiceProvider.get(), obBase64ConverterServiceProvider.get(), dispatcherProvider.get(), tokenLocalDataSourceProvider.get());
  }

  /**
   * Takes Dagger Provider instances in the same order as the constructor; callers must pass the
   * two AppApiService and the two OBApiService providers in their expected slots.
   */
  public static DataModule_ProvideServiceLocatorFactory create(Provider<Application> contextProvider,
      Provider<AppApiService> appAESConverterServiceProvider,
      Provider<AppApiService> appGsonConverterServiceProvider,
      Provider<IMCrawlerApiService> imCrawlerGsonConverterServiceProvider,
      Provider<IMApiService> imGsonConverterServiceProvider,
      Provider<BTIApiService> btiGsonConverterServiceProvider,
      Provider<FBApiService> fbGsonConverterServiceProvider,
      Provider<OBApiService> obGsonConverterServiceProvider,
      Provider<OBApiService> obBase64ConverterServiceProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<LocalAuthorizationCodeDataSource> tokenLocalDataSourceProvider) {
    return new DataModule_ProvideServiceLocatorFactory(contextProvider, appAESConverterServiceProvider, appGsonConverterServiceProvider, imCrawlerGsonConverterServiceProvider, imGsonConverterServiceProvider, btiGsonConverterServiceProvider, fbGsonConverterServiceProvider, obGsonConverterServiceProvider, obBase64ConverterServiceProvider, dispatcherProvider, tokenLocalDataSourceProvider);
  }

  public static DataModule_ProvideServiceLocatorFactory create(
      javax.inject.Provider<Application> contextProvider,
      javax.inject.Provider<AppApiService> appAESConverterServiceProvider,
      javax.inject.Provider<AppApiService> appGsonConverterServiceProvider,
      javax.inject.Provider<IMCrawlerApiService> imCrawlerGsonConverterServiceProvider,
      javax.inject.Provider<IMApiService> imGsonConverterServiceProvider,
      javax.inject.Provider<BTIApiService> btiGsonConverterServiceProvider,
      javax.inject.Provider<FBApiService> fbGsonConverterServiceProvider,
      javax.inject.Provider<OBApiService> obGsonConverterServiceProvider,
      javax.inject.Provider<OBApiService> obBase64ConverterServiceProvider,
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      javax.inject.Provider<LocalAuthorizationCodeDataSource> tokenLocalDataSourceProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider, one per argument, keeping
    // the parameter order so the same-typed pairs stay in place.
    return new DataModule_ProvideServiceLocatorFactory(Providers.<Application>asDaggerProvider(contextProvider), Providers.<AppApiService>asDaggerProvider(appAESConverterServiceProvider), Providers.<AppApiService>asDaggerProvider(appGsonConverterServiceProvider), Providers.<IMCrawlerApiService>asDaggerProvider(imCrawlerGsonConverterServiceProvider), Providers.<IMApiService>asDaggerProvider(imGsonConverterServiceProvider), Providers.<BTIApiService>asDaggerProvider(btiGsonConverterServiceProvider), Providers.<FBApiService>asDaggerProvider(fbGsonConverterServiceProvider), Providers.<OBApiService>asDaggerProvider(obGsonConverterServiceProvider), Providers.<OBApiService>asDaggerProvider(obBase64ConverterServiceProvider), Providers.<CoroutinesDispatcherProvider>asDaggerProvider(dispatcherProvider), Providers.<LocalAuthorizationCodeDataSource>asDaggerProvider(tokenLocalDataSourceProvider));
  }

  /**
   * Static entry point that takes dependencies already resolved, so a locator can be built without
   * any providers.
   */
  public static ServiceLocator provideServiceLocator(Application context,
      AppApiService appAESConverterService, AppApiService appGsonConverterService,
      IMCrawlerApiService imCrawlerGsonConverterService, IMApiService imGsonConverterService,
      BTIApiService btiGsonConverterService, FBApiService fbGsonConverterService,
      OBApiService obGsonConverterService, OBApiService obBase64ConverterService,
      CoroutinesDispatcherProvider dispatcher, LocalAuthorizationCodeDataSource tokenLocalDataSource) {
    // Forwards all eleven arguments unchanged to the module; a null ServiceLocator from it raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideServiceLocator(context, appAESConverterService, appGsonConverterService, imCrawlerGsonConverterService, imGsonConverterService, btiGsonConverterService, fbGsonConverterService, obGsonConverterService, obBase64ConverterService, dispatcher, tokenLocalDataSource));
  }
}
