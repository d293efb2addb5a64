/*
 * Turns the Named Retrofit into a BTIApiService by passing it to DataModule.INSTANCE and rejecting
 * a null result. Unlike the client-based Retrofit builders, this one resolves the Retrofit eagerly
 * on each get() rather than through a Lazy. The Retrofit therefore already exists when the module
 * method runs.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.bti.BTIApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DataModule_ProvideBTIApiGsonConverterFactory implements Factory<BTIApiService>
{
    private final Provider<Retrofit> serviceProvider;

    public DataModule_ProvideBTIApiGsonConverterFactory(Provider<Retrofit> serviceProvider)
    {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BTIApiService get()
    {
        // Each call fetches the Retrofit anew from the provider and calls the module again; no
        // service is stored in this class.
        return provideBTIApiGsonConverter(serviceProvider.get());
    }

    public static DataModule_ProvideBTIApiGsonConverterFactory create(
            Provider<Retrofit> serviceProvider) {
        return new DataModule_ProvideBTIApiGsonConverterFactory(serviceProvider);
    }

    public static DataModule_ProvideBTIApiGsonConverterFactory create(
            javax.inject.Provider<Retrofit> serviceProvider) {
        // The javax overload only adapts the provider type and otherwise behaves like the other
        // create.
        return new DataModule_ProvideBTIApiGsonConverterFactory(Providers.asDaggerProvider(serviceProvider));
    }

    public static BTIApiService provideBTIApiGsonConverter(Retrofit service) {
        // checkNotNullFromProvides throws NullPointerException on a null service.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBTIApiGsonConverter(service));
    }
}
