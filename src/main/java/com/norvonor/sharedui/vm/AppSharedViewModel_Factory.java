/*
 * Dagger factory for AppSharedViewModel, which it builds with the no-argument constructor. create
 * always returns the one factory held by InstanceHolder, which the JVM initializes on first
 * access. get and newInstance build a new view model on every call, with no caching.
 */
package com.norvonor.sharedui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A creation functor for instances of {@link AppSharedViewModel}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSharedViewModel_Factory implements Factory<AppSharedViewModel> {
  @Override
  public AppSharedViewModel get() {
    return newInstance();
  }

  public static AppSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSharedViewModel newInstance() {
    return new AppSharedViewModel();
  }

  public static final class InstanceHolder {
    public static final AppSharedViewModel_Factory INSTANCE = new AppSharedViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
