/*
 * Supplies AppRepository objects through Dagger's Factory interface: get and newInstance each
 * build a new AppRepository with no caching, while create returns one shared factory.
 */
package com.mt.jxf.data.model.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppRepository_Factory implements Factory<AppRepository> {
  @Override
  public AppRepository get() {
    return newInstance();
  }

  public static AppRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppRepository newInstance() {
    return new AppRepository();
  }

  /**
   * Holder idiom: INSTANCE is created exactly once, by class initialization, the first time create
   * touches InstanceHolder.
   */
  public static final class InstanceHolder {
    static final AppRepository_Factory INSTANCE = new AppRepository_Factory();

    private InstanceHolder() {}
  }
}
