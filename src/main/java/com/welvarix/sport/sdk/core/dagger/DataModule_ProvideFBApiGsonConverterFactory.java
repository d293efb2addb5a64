/*
 * Converts the Named Retrofit into an FBApiService through DataModule.INSTANCE. It resolves the
 * Retrofit eagerly on each get() and rejects a null result, mirroring the BTI service factory with
 * a different module method.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.fb.FBApiService;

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
public final class DataModule_ProvideFBApiGsonConverterFactory implements Factory<FBApiService>
{
    // Read on every get(); the Retrofit is not wrapped in a Lazy here, so it is built before the
    // module call.
    private final Provider<Retrofit> serviceProvider;

    public DataModule_ProvideFBApiGsonConverterFactory(Provider<Retrofit> serviceProvider)
    {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public FBApiService get()
    {
        return provideFBApiGsonConverter(serviceProvider.get());
    }

    public static DataModule_ProvideFBApiGsonConverterFactory create(
            Provider<Retrofit> serviceProvider) {
        return new DataModule_ProvideFBApiGsonConverterFactory(serviceProvider);
    }

    public static DataModule_ProvideFBApiGsonConverterFactory create(
            javax.inject.Provider<Retrofit> serviceProvider) {
        // Adapts the javax.inject.Provider overload to the Dagger Provider type.
        return new DataModule_ProvideFBApiGsonConverterFactory(Providers.asDaggerProvider(serviceProvider));
    }

    public static FBApiService provideFBApiGsonConverter(Retrofit service) {
        // A null from the module raises NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideFBApiGsonConverter(service));
    }
}
