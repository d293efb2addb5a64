/*
 * Registers BettingSlipViewModel with Hilt's view model support in two halves. BindsModule puts
 * the instance into a class-keyed ViewModel map in the view model component. KeyModule puts a
 * marker under the same class key in the activity-retained component, so the key set lists the
 * class before any view model is built.
 */
package com.norvonor.sport.ui.pages.bettingslip;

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
    topLevelClass = BettingSlipViewModel.class
)
public final class BettingSlipViewModel_HiltModules {
  private BettingSlipViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses a binding rather than a provider method, so the map entry forwards to
     * BettingSlipViewModel's own injected constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BettingSlipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BettingSlipViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters in this entry; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BettingSlipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
