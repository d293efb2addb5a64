/*
 * Enrolls GameRecordSubViewModel in Hilt's view model maps. KeyModule contributes a true marker
 * under the class key to the activity-retained key set, and BindsModule binds the view model,
 * typed as ViewModel, under that same key in the view model component. A mismatch between the two
 * keys would keep them from pairing.
 */
package com.mt.jxf.ui.discovery;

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
    topLevelClass = GameRecordSubViewModel.class
)
public final class GameRecordSubViewModel_HiltModules {
  private GameRecordSubViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameRecordSubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A marker value; lookups care only that the key is present.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameRecordSubViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameRecordSubViewModel vm);
  }
}
