/*
 * Registers DigitalRechargeViewModel with Hilt's view-model lookup in two parts. KeyModule lives
 * in the activity-retained component and adds the class to the key set that marks it as available.
 * BindsModule lives in the view-model component and maps the same class key to the instance
 * itself. Both use @LazyClassKey, so the maps are keyed by the class name rather than a loaded
 * Class.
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

/**
 * DigitalRechargeViewModel-scoped Hilt internal Module that installs everything needed to support {@code @HiltViewModel}.
 */
@OriginatingElement(
    topLevelClass = DigitalRechargeViewModel.class
)
public final class DigitalRechargeViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the two nested modules.
   */
  private DigitalRechargeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DigitalRechargeViewModel.class)
    @HiltViewModelMap.KeySet

    public static boolean provide() {
      // The value is a constant. What this entry contributes is its class key in the key set.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalRechargeViewModel.class)
    @HiltViewModelMap

    public abstract ViewModel binds(DigitalRechargeViewModel vm);
  }
}
