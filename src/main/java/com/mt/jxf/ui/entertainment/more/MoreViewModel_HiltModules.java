/*
 * Registers MoreViewModel with Hilt's view model lookup. KeyModule, in the activity-retained
 * component, adds the class to the set of view model keys. BindsModule, in the view model
 * component, maps the same class key to the injected instance. Both halves must use the same
 * LazyClassKey for the lookup to succeed.
 */
package com.mt.jxf.ui.entertainment.more;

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
    topLevelClass = MoreViewModel.class
)
public final class MoreViewModel_HiltModules {
  /**
   * The class is never instantiated; it only groups the two modules.
   */
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(MoreViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provide() {
      // Only the entry's presence under the class key matters; the value true carries no further
      // meaning.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(MoreViewModel.class)
    @IntoMap
    @HiltViewModelMap
    @Binds
    public abstract ViewModel binds(MoreViewModel vm);
  }
}
