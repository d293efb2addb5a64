/*
 * Builds GuideViewModel, which takes no dependencies. Callers share one factory obtained through
 * create(), and each get() call returns a new view model.
 */
package com.mt.jxf.ui.common.guide;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuideViewModel_Factory implements Factory<GuideViewModel> {
  @Override
  public GuideViewModel get() {
    return newInstance();
  }

  public static GuideViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuideViewModel newInstance() {
    return new GuideViewModel();
  }

  /**
   * The holder defers building the single factory until create() first reads it, relying on the
   * JVM's lazy class initialisation.
   */
  public static final class InstanceHolder {
    public static final GuideViewModel_Factory INSTANCE = new GuideViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
