/*
 * Registers AppSharedViewModel with Hilt through two modules keyed by the same class. BindsModule,
 * installed in ViewModelComponent, adds the view model to a map of ViewModel bindings under its
 * class key. KeyModule, installed in ActivityRetainedComponent, adds an entry for that class to
 * the key set map. Private constructors keep the holder and both modules from being instantiated.
 */
package com.norvonor.sharedui.vm;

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
    topLevelClass = AppSharedViewModel.class
)
public final class AppSharedViewModel_HiltModules {
  private AppSharedViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; Dagger uses the AppSharedViewModel it already knows how to
     * build as the ViewModel value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AppSharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppSharedViewModel vm);
  }

  /**
   * The module that declares what is the {@link androidx.lifecycle.ViewModel} map key.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppSharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; the entry's class key is what matters in the key set.
      return true;
    }
  }
}
