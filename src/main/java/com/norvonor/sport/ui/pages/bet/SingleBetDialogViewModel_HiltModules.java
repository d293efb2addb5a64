/*
 * Registers SingleBetDialogViewModel with Hilt's view model lookup through two modules. KeyModule,
 * in the activity-retained component, adds the class to the HiltViewModelMap.KeySet map, marking
 * it as a Hilt view model. BindsModule, in the view model component, binds the instance under the
 * same lazy class key, so a lookup by that class finds the view model to return.
 */
package com.norvonor.sport.ui.pages.bet;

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
    topLevelClass = SingleBetDialogViewModel.class
)
public final class SingleBetDialogViewModel_HiltModules {
  private SingleBetDialogViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SingleBetDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry's class key is what the key set records.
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
    @LazyClassKey(SingleBetDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SingleBetDialogViewModel vm);
  }
}
