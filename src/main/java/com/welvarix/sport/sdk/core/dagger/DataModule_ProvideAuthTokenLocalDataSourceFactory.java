/*
 * Creates the LocalAuthorizationCodeDataSource from a SharedPreferences instance by calling
 * DataModule.INSTANCE and rejecting a null result. The qualifier metadata is empty, so an
 * unqualified SharedPreferences binding is used. That binding is fetched eagerly on every get().
 * No instance is kept, so each get() constructs anew even though Singleton scope metadata is
 * recorded.
 */
package com.welvarix.sport.sdk.core.dagger;

import android.content.SharedPreferences;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DataModule_ProvideAuthTokenLocalDataSourceFactory implements Factory<LocalAuthorizationCodeDataSource>
{
    // Resolved inside get() rather than in the constructor, so building this factory never
    // resolves SharedPreferences.
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public DataModule_ProvideAuthTokenLocalDataSourceFactory(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public LocalAuthorizationCodeDataSource get() {
        return provideAuthTokenLocalDataSource(sharedPreferencesProvider.get());
    }

    public static DataModule_ProvideAuthTokenLocalDataSourceFactory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new DataModule_ProvideAuthTokenLocalDataSourceFactory(sharedPreferencesProvider);
    }

    public static DataModule_ProvideAuthTokenLocalDataSourceFactory create(
            javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        // Converts a javax.inject.Provider into the Dagger Provider type held by the field.
        return new DataModule_ProvideAuthTokenLocalDataSourceFactory(Providers.asDaggerProvider(sharedPreferencesProvider));
    }

    public static LocalAuthorizationCodeDataSource provideAuthTokenLocalDataSource(
            SharedPreferences sharedPreferences) {
        // Fails fast with NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAuthTokenLocalDataSource(sharedPreferences));
    }
}
