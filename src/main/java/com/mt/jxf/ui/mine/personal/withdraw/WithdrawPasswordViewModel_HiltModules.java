/*
 * Registers WithdrawPasswordViewModel with Hilt's view-model lookup in two halves that use the
 * same lazy class key. KeyModule, in the activity-retained component, adds the class to the
 * HiltViewModelMap.KeySet map. BindsModule, in the view-model component, maps that key to the
 * concrete view model typed as ViewModel. The shared key is what joins the two entries.
 */
package com.mt.jxf.ui.mine.personal.withdraw;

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
    topLevelClass = WithdrawPasswordViewModel.class
)
public final class WithdrawPasswordViewModel_HiltModules {
  private WithdrawPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This value is a placeholder boolean not used but a value is needed
      // for it to be a valid provides method.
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
    @LazyClassKey(WithdrawPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WithdrawPasswordViewModel vm);
  }
}
