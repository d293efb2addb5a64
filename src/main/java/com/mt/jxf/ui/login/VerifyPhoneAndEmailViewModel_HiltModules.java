/*
 * Registers VerifyPhoneAndEmailViewModel with Hilt through two map contributions keyed by its
 * class. BindsModule, in ViewModelComponent, binds the view model into the HiltViewModelMap map as
 * a ViewModel. KeyModule, in ActivityRetainedComponent, adds a boolean entry for the same key to
 * the key-set map. The outer class is a holder only; its private constructor prevents instances.
 */
package com.mt.jxf.ui.login;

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
    topLevelClass = VerifyPhoneAndEmailViewModel.class
)
public final class VerifyPhoneAndEmailViewModel_HiltModules {
  private VerifyPhoneAndEmailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerifyPhoneAndEmailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VerifyPhoneAndEmailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerifyPhoneAndEmailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant value, so the map entry is meaningful only through its class key.
      return true;
    }
  }
}
