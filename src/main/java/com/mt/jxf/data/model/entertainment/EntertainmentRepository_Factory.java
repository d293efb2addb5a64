/*
 * Supplies EntertainmentRepository objects through Dagger's Factory interface: get and newInstance
 * build a new repository on every call, while create always returns one shared factory.
 */
package com.mt.jxf.data.model.entertainment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EntertainmentRepository_Factory implements Factory<EntertainmentRepository> {
  @Override
  public EntertainmentRepository get() {
    return newInstance();
  }

  public static EntertainmentRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntertainmentRepository newInstance() {
    return new EntertainmentRepository();
  }

  /**
   * The JVM initialises this holder only when create first reads INSTANCE, and class
   * initialisation runs once, so the single factory is built lazily without locking.
   */
  public static final class InstanceHolder {
    static final EntertainmentRepository_Factory INSTANCE = new EntertainmentRepository_Factory();

    private InstanceHolder() {}
  }
}
