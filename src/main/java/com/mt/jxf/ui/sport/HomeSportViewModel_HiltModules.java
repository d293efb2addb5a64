/*
 * Exposes HomeSportViewModel to Hilt's ViewModel lookup. The ViewModel-component module binds the
 * instance into a map keyed by the class. The activity-retained module records the same key in the
 * key set that marks it as Hilt-managed.
 */
package com.mt.jxf.ui.sport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = HomeSportViewModel.class
)
public final class HomeSportViewModel_HiltModules {
  private HomeSportViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeSportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeSportViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeSportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only marks the key as present; the value itself carries no meaning.
      return true;
    }
  }
}
