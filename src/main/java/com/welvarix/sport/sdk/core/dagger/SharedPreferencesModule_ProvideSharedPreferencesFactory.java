/*
 * Supplies SharedPreferences by asking SharedPreferencesModule.INSTANCE to build them from a
 * Context, and its metadata records the ApplicationContext qualifier. get() resolves the context
 * from its provider, and the static method rejects a null result.
 */
package com.welvarix.sport.sdk.core.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SharedPreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Read on every get(); the factory keeps no context or preferences of its own.
   */
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider, so either provider kind can build this factory.
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(Providers.<Context>asDaggerProvider(contextProvider));
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideSharedPreferences(context));
  }
}
