/*
 * Makes HomeContentModel resolvable through Hilt's ViewModel machinery. The ViewModel-component
 * module puts the instance into a ViewModel map under the class key. The activity-retained module
 * puts that key into the key set that marks it as Hilt-managed.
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
    topLevelClass = HomeContentModel.class
)
public final class HomeContentModel_HiltModules {
  private HomeContentModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeContentModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeContentModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeContentModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // true merely records the key's presence in the key set.
      return true;
    }
  }
}
