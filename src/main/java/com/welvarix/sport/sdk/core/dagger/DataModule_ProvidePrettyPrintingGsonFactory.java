/*
 * Supplies the Gson that DataModule builds as its pretty-printing instance, recorded under the
 * Named qualifier; with no dependencies, the single stateless factory in InstanceHolder serves
 * every create() call.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DataModule_ProvidePrettyPrintingGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providePrettyPrintingGson();
  }

  public static DataModule_ProvidePrettyPrintingGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson providePrettyPrintingGson() {
    // A null Gson from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePrettyPrintingGson());
  }

  public static final class InstanceHolder {
    static final DataModule_ProvidePrettyPrintingGsonFactory INSTANCE = new DataModule_ProvidePrettyPrintingGsonFactory();

    private InstanceHolder() {}
  }
}
