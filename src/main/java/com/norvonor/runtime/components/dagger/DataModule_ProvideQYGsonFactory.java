/*
 * Provides the Gson from DataModule.INSTANCE.provideQYGson, which takes no dependencies, and
 * create() hands out one shared factory held in InstanceHolder.
 */
package com.norvonor.runtime.components.dagger;

import com.google.gson.Gson;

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
public final class DataModule_ProvideQYGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    // Calls the module on each invocation and stores no Gson of its own.
    return provideQYGson();
  }

  public static DataModule_ProvideQYGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideQYGson() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideQYGson());
  }

  public static final class InstanceHolder {
    static final DataModule_ProvideQYGsonFactory INSTANCE = new DataModule_ProvideQYGsonFactory();

    private InstanceHolder() {}
  }
}
