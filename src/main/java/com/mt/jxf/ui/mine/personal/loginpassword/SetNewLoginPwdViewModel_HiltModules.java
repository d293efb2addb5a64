/*
 * Registers SetNewLoginPwdViewModel with Hilt's view model lookup through two modules.
 * BindsModule, installed in ViewModelComponent, puts the injected view model into the
 * HiltViewModelMap under its class key. KeyModule, installed in ActivityRetainedComponent, adds
 * the same class key to the KeySet map, which marks the class as one Hilt can create.
 */
package com.mt.jxf.ui.mine.personal.loginpassword;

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
    topLevelClass = SetNewLoginPwdViewModel.class
)
public final class SetNewLoginPwdViewModel_HiltModules {
  private SetNewLoginPwdViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SetNewLoginPwdViewModel.class)
    public abstract ViewModel binds(SetNewLoginPwdViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SetNewLoginPwdViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the presence of the class key in the KeySet map matters.
      return true;
    }
  }
}
