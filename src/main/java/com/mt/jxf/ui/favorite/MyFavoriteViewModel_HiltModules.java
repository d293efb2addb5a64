/*
 * Registers MyFavoriteViewModel with Hilt's ViewModel support through two modules. BindsModule, in
 * the ViewModel component, puts the ViewModel into Hilt's ViewModel map keyed by its class.
 * KeyModule, in the activity-retained component, adds the same class key to the key set with the
 * value true, which lets the Hilt factory tell that this class comes from Hilt.
 */
package com.mt.jxf.ui.favorite;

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
    topLevelClass = MyFavoriteViewModel.class
)
public final class MyFavoriteViewModel_HiltModules {
  private MyFavoriteViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MyFavoriteViewModel.class)
    public abstract ViewModel binds(MyFavoriteViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MyFavoriteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
