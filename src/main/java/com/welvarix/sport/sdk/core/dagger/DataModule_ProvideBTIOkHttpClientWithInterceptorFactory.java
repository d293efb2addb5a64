/*
 * Produces the OkHttpClient qualified by AuthInterceptorForBTIOkHttpClient, the qualifier also
 * listed by DataModule_ProvideBTIGsonConverterServiceFactory. It builds the client from a
 * LocalAuthorizationCodeDataSource passed to DataModule.INSTANCE. The data source is resolved
 * eagerly on each get(), and a null client from the module is rejected. No instance is stored
 * here, so every get() asks the module for a new client despite the Singleton scope metadata.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForBTIOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DataModule_ProvideBTIOkHttpClientWithInterceptorFactory implements Factory<OkHttpClient>
{
    // Supplies the LocalAuthorizationCodeDataSource handed to the module as tokenHolder.
    private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

    public DataModule_ProvideBTIOkHttpClientWithInterceptorFactory(
            Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
        this.tokenHolderProvider = tokenHolderProvider;
    }

    @Override
    public OkHttpClient get() {
        // The data source is fetched before the module runs, so its provider is consulted on every
        // call.
        return provideBTIOkHttpClientWithInterceptor(tokenHolderProvider.get());
    }

    public static DataModule_ProvideBTIOkHttpClientWithInterceptorFactory create(
            Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
        return new DataModule_ProvideBTIOkHttpClientWithInterceptorFactory(tokenHolderProvider);
    }

    public static DataModule_ProvideBTIOkHttpClientWithInterceptorFactory create(
            javax.inject.Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
        // Adapts the javax.inject.Provider to the Dagger Provider type before storing it.
        return new DataModule_ProvideBTIOkHttpClientWithInterceptorFactory(Providers.asDaggerProvider(tokenHolderProvider));
    }

    public static OkHttpClient provideBTIOkHttpClientWithInterceptor(
            LocalAuthorizationCodeDataSource tokenHolder) {
        // A null client becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBTIOkHttpClientWithInterceptor(tokenHolder));
    }
}
