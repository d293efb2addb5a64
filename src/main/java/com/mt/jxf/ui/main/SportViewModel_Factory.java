/*
 * Creates SportViewModel, whose constructor takes no arguments, so the factory needs no providers
 * and create returns one shared instance from InstanceHolder.
 */
package com.mt.jxf.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SportViewModel_Factory implements Factory<SportViewModel> {
  @Override
  public SportViewModel get() {
    // Each call builds a new SportViewModel; only the factory itself is shared.
    return newInstance();
  }

  public static SportViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SportViewModel newInstance() {
    return new SportViewModel();
  }

  public static final class InstanceHolder {
    public static final SportViewModel_Factory INSTANCE = new SportViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
