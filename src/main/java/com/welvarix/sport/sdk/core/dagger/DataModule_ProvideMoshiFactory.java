/*
 * Returns the unqualified Moshi made by DataModule.INSTANCE.provideMoshi, which takes no inputs,
 * so one stateless factory object is shared by every caller.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.squareup.moshi.Moshi;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static DataModule_ProvideMoshiFactory create() {
    // Returns the shared holder instance instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideMoshi());
  }

  public static final class InstanceHolder {
    /**
     * Initialized once by the JVM, the first time InstanceHolder is used, such as on the first
     * create() call.
     */
    static final DataModule_ProvideMoshiFactory INSTANCE = new DataModule_ProvideMoshiFactory();

    private InstanceHolder() {
    }
  }
}
