/*
 * Registers MatchListViewModel with Hilt's view-model lookup through two modules keyed by the same
 * lazy class key. BindsModule, installed in the view-model component, maps that key to the
 * view-model instance. KeyModule, installed in the activity-retained component, adds the key with
 * the value true to the key set, which marks the class as one Hilt may create.
 */
package com.norvonor.sport.ui.pages.matches;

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
    topLevelClass = MatchListViewModel.class
)
public final class MatchListViewModel_HiltModules {
  private MatchListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MatchListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MatchListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MatchListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
