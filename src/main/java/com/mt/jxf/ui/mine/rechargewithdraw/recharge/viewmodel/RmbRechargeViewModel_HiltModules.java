/*
 * Registers RmbRechargeViewModel with Hilt's view model lookup through two map bindings keyed by
 * the same class. One binding lives in the view model component and supplies the instance. The
 * other lives in the activity-retained component and marks the class as injectable.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel;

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
    topLevelClass = RmbRechargeViewModel.class
)
public final class RmbRechargeViewModel_HiltModules {
  private RmbRechargeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RmbRechargeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RmbRechargeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only records that the key is in the key set; the map entry itself matters,
     * not the boolean.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RmbRechargeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
