/*
 * Returns the Named Gson made by DataModule.INSTANCE.provideGson, which takes no inputs, so every
 * caller can share one stateless factory object.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static DataModule_ProvideGsonFactory create() {
    // Returns the holder's single factory instead of allocating a new one each time.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideGson());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, for example by the first create() call;
     * the JVM runs that initialization once.
     */
    static final DataModule_ProvideGsonFactory INSTANCE = new DataModule_ProvideGsonFactory();

    private InstanceHolder() {
    }
  }
}
