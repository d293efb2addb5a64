/*
 * Registers MineViewModel with Hilt's view-model lookup through two modules keyed by the same
 * class. KeyModule adds the class to the key set in the activity-retained component, marking it as
 * available. BindsModule, in the view-model component, maps that key to the MineViewModel instance
 * as a ViewModel.
 */
package com.mt.jxf.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MineViewModel.class
)
public final class MineViewModel_HiltModules {
  /**
   * Private constructors keep these holder classes from being instantiated.
   */
  private MineViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only membership in the key set matters, so the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MineViewModel vm);
  }
}
