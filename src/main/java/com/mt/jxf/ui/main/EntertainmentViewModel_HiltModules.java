/*
 * Registers EntertainmentViewModel with Hilt through two map contributions keyed by its class.
 * BindsModule, installed in ViewModelComponent, binds the view model as a ViewModel in the
 * HiltViewModelMap map. KeyModule, installed in ActivityRetainedComponent, contributes a key-set
 * entry for the same class. The outer class only groups these modules, and its private constructor
 * blocks instances.
 */
package com.mt.jxf.ui.main;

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
    topLevelClass = EntertainmentViewModel.class
)
public final class EntertainmentViewModel_HiltModules {
  private EntertainmentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EntertainmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EntertainmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EntertainmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value never varies, so the entry conveys only its class key.
      return true;
    }
  }
}
