/*
 * Supplies a ConnectivityChecker by calling connectivityChecker on DataModule.INSTANCE, with get()
 * and the static method sharing that one path. The module is called again on every get() and
 * nothing is cached here. The result may be null because no null check is applied.
 */
package com.norvonor.runtime.components.dagger;

import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ConnectivityCheckerFactory implements Factory<ConnectivityChecker> {
  @Nullable
  public static ConnectivityChecker connectivityChecker() {
    return DataModule.INSTANCE.connectivityChecker();
  }

  @Override
  @Nullable
  public ConnectivityChecker get() {
    return connectivityChecker();
  }

  // Returns one shared factory, because the holder's field is set when InstanceHolder is first
  // used, so every call returns the same object.
  public static DataModule_ConnectivityCheckerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    static final DataModule_ConnectivityCheckerFactory INSTANCE = new DataModule_ConnectivityCheckerFactory();

    private InstanceHolder() {}
  }
}
