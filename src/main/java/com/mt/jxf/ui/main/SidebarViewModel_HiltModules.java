/*
 * Registers SidebarViewModel for Hilt's ViewModel lookup in two parts: KeyModule puts its class
 * into the activity-retained key set that lists creatable ViewModels, and BindsModule maps that
 * same class key to the SidebarViewModel instance in the ViewModel component.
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
    topLevelClass = SidebarViewModel.class
)
public final class SidebarViewModel_HiltModules {
  private SidebarViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SidebarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a marker only; lookups read the class key, not this boolean.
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
    @LazyClassKey(SidebarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SidebarViewModel vm);
  }
}
